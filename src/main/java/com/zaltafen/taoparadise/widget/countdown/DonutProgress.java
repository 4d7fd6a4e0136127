/*
 * Draws a ring progress indicator with centred text. Each setter stores its value and calls
 * invalidate, so onDraw always paints the latest state. onDraw draws a full ring in the unfinished
 * colour, then the finished arc over it from the top, then the text. The text colour follows the
 * finished colour.
 */
package com.zaltafen.taoparadise.widget.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring progress with a text in its centre. The finished share (progress / max) is drawn clockwise
 * from the top in the finished stroke colour over a full ring in the unfinished colour.
 */
public class DonutProgress extends View {

	private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();
	/**
	 * A 3dp stroke, turned into pixels once for this screen's density.
	 */
	private final float mStrokeWidth;
	private int mFinishedStrokeColor = Color.rgb(66, 145, 241);
	private int mUnfinishedStrokeColor = Color.rgb(204, 204, 204);
	private int mMax = 100;
	private float mProgress;
	private String mText;

	public DonutProgress(Context context) {
		this(context, null);
	}

	public DonutProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		mRingPaint.setStyle(Paint.Style.STROKE);
		mRingPaint.setStrokeWidth(mStrokeWidth);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
		mTextPaint.setColor(mFinishedStrokeColor);
	}

	public void setMax(int max) {
		mMax = max;
		invalidate();
	}

	public void setProgress(float progress) {
		mProgress = progress;
		invalidate();
	}

	public void setText(String text) {
		mText = text;
		invalidate();
	}

	public void setFinishedStrokeColor(int color) {
		mFinishedStrokeColor = color;
		mTextPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The rect is inset by half the stroke because a stroke is centred on the path; without
		// it, the outer half of the ring would be clipped at the view's edges.
		float inset = mStrokeWidth / 2;
		mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
		mRingPaint.setColor(mUnfinishedStrokeColor);
		canvas.drawArc(mRect, 0, 360, false, mRingPaint);
		// With max zero or below, no finished arc is drawn, so a zero max is never divided by.
		if (mMax > 0) {
			mRingPaint.setColor(mFinishedStrokeColor);
			// Starts at -90 degrees, which is the top, and sweeps clockwise. Progress 25 of 100
			// gives 90 degrees, ending at the right side. Progress above max is capped at a full
			// 360 degrees.
			canvas.drawArc(mRect, -90, 360f * Math.min(mProgress / mMax, 1f), false, mRingPaint);
		}
		if (mText != null) {
			// Centres the text vertically on its glyph box, not on the baseline.
			float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
			canvas.drawText(mText, getWidth() / 2f, y, mTextPaint);
		}
	}
}
