/*
 * Draws a blinking decorative border around its children. Each draw fills a rounded rectangle
 * clipped to a band of mFrameWidth along the edges, then places rows of small circles centred in
 * that band on all four sides. Circles alternate between two colours, and the parity of
 * mInvalidateCircleCount decides which colour each gets. Every draw queues animationRunnable,
 * which bumps the count and invalidates after mInvalidateDelayed ms, so the colours swap on each
 * tick. Attributes are read once at construction, the size is re-read on every draw, and detaching
 * stops the loop.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zaltafen.taoparadise.R;

public class DazzleColourFrameView extends FrameLayout {
  /**
   * A Handler built with no arguments uses the looper of the thread that constructs the view,
   * normally the main thread.
   */
  Handler mHandler = new Handler();

  /**
   * 边框线颜色
   */
  private int mBorderColor;
  /**
   * 边框宽度
   */
  private int mFrameWidth;
  /**
   * 边框圆角半径
   */
  private int mFrameCornersRadius;
  /**
   * 小圆圈颜色 - 暗
   */
  private int mSmallCircleDefaultColor;
  /**
   * 小圆圈颜色 - 亮
   */
  private int mSmallCircleActiveColor;
  /**
   * 小圆圈半径
   */
  private int mCircleCornersRadius;
  /**
   * 边框内间距、左右上下边框线内部区域留白边距
   */
  private int mPadding;
  /**
   * 边框上、下面小圆圈个数
   */
  private int mXCircleCount;
  /**
   * 边框左、右面小圆圈个数
   */
  private int mYCircleCount;

  /**
   * 自身总高度
   */
  private int mSelfTotalHeight;
  /**
   * 自身总宽度
   */
  private int mSelfTotalWidth;
  /**
   * 小圆圈重绘次数、间隔次数
   */
  private int mInvalidateCircleCount;
  /**
   * 小圆圈重绘延迟时间、间隔时间
   */
  private int mInvalidateDelayed;
  /**
   * 边框画笔
   */
  private Paint mFramePaint;
  /**
   * 边框内小圆圈画笔
   */
  private Paint mSmallCirclePaint;

  /**
   * Each run flips the parity of mInvalidateCircleCount, then re-posts itself, so one tick happens
   * every mInvalidateDelayed ms.
   */
  Runnable animationRunnable = new Runnable() {
    @Override public void run() {
      mInvalidateCircleCount++;
      postInvalidate();
      mHandler.postDelayed(this, mInvalidateDelayed);
    }
  };

  public DazzleColourFrameView(Context context) {
    this(context, null);
  }

  public DazzleColourFrameView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DazzleColourFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    acquireCustomAttValues(context, attrs);
    mFramePaint = new Paint();
    mFramePaint.setColor(mBorderColor);
    mFramePaint.setAntiAlias(true);
    mFramePaint.setStrokeWidth(mFrameWidth);
    mFramePaint.setStyle(Paint.Style.FILL);
    mSmallCirclePaint = new Paint();
    mSmallCirclePaint.setColor(mSmallCircleDefaultColor);
    mSmallCirclePaint.setAntiAlias(true);
    mSmallCirclePaint.setStyle(Paint.Style.FILL);
    // A ViewGroup skips onDraw by default; without this the border would never be painted.
    setWillNotDraw(false);
  }

  private void acquireCustomAttValues(Context context, AttributeSet attrs) {
    // Indexes are positions in the DazzleColourFrameView styleable array. Dimension defaults are
    // returned unconverted, so they are raw pixels.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DazzleColourFrameView);
    mSmallCircleDefaultColor =
        ta.getColor(6, Color.BLACK);
    mSmallCircleActiveColor =
        ta.getColor(5, Color.YELLOW);
    mBorderColor = ta.getColor(0, Color.RED);
    mFrameWidth = (int) ta.getDimension(1, 10);
    mFrameCornersRadius =
        (int) ta.getDimension(2, 0);
    mCircleCornersRadius =
        (int) ta.getDimension(7, 8);
    mPadding = (int) ta.getDimension(4, 10);
    mXCircleCount = ta.getInt(8, 10);
    mYCircleCount = ta.getInt(9, 6);
    mInvalidateDelayed = ta.getInt(3, 500);
    ta.recycle();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    mSelfTotalWidth = getWidth();
    mSelfTotalHeight = getHeight();

    drawFrame(canvas);
    drawOuterDecorateSmallCircle(canvas);
    loopSmallCircleAnimation();
  }

  /**
   * 循环边框框内小圆圈显示动画
   */
  private void loopSmallCircleAnimation() {
    // Both onDraw and the runnable queue work, so clearing the queue first keeps at most one
    // pending tick instead of stacking one per frame.
    mHandler.removeCallbacksAndMessages(null);
    mHandler.postDelayed(animationRunnable, mInvalidateDelayed);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mHandler.removeCallbacksAndMessages(null);
    // Resetting the count restarts the colour pattern from the same phase when the view is
    // attached again.
    mInvalidateCircleCount = 0;
  }

  /**
   * 绘制边框
   *
   * @param canvas 画布
   */
  private void drawFrame(Canvas canvas) {
    canvas.save();
    // DIFFERENCE cuts the inner rectangle out of the clip, so the filled round rect below shows
    // only as a ring mFrameWidth thick.
    canvas.clipRect(mFrameWidth, mFrameWidth, mSelfTotalWidth - mFrameWidth,
        mSelfTotalHeight - mFrameWidth, Region.Op.DIFFERENCE);
    canvas.drawRoundRect(0, 0, mSelfTotalWidth, mSelfTotalHeight, mFrameCornersRadius, mFrameCornersRadius, mFramePaint);
    canvas.restore();
  }

  /**
   * 绘制边框上的装饰小圆圈
   *
   * @param canvas 画布
   */
  private void drawOuterDecorateSmallCircle(Canvas canvas) {
    // 重绘次数是偶数 还是 奇数？
    int remainder = mInvalidateCircleCount % 2;

    // Span between the first and last circle centres. For width 300, frame 10 and padding 10 it is
    // 270.
    float horizontalPadding = mSelfTotalWidth - 2 * mFrameWidth - mPadding;
    // 画框框，上边 Y 轴距离大小相同
    int startLocationTop = 0;
    for (; startLocationTop < mXCircleCount; startLocationTop++) {
      // A circle whose index parity equals remainder gets the dim colour, so neighbours alternate
      // and swap on the next tick.
      mSmallCirclePaint.setColor(
          startLocationTop % 2 == remainder ? mSmallCircleDefaultColor : mSmallCircleActiveColor);
      // The gap term plus 2r cancels to i times span/(count-1). With span 270 and 10 circles,
      // centres fall at 15, 45 and so on up to 285, which is 300 minus 15, so the row is
      // symmetric.
      canvas.drawCircle(mFrameWidth + mPadding / 2 + startLocationTop * (
              (horizontalPadding - 2 * mCircleCornersRadius * (mXCircleCount - 1)) / (
                  mXCircleCount - 1)) + 2 * mCircleCornersRadius * startLocationTop,

          mFrameWidth / 2, mCircleCornersRadius, mSmallCirclePaint);
    }
    // 画框框，下边 Y 轴距离大小相同
    for (int i = 0; i < mXCircleCount; i++) {
      mSmallCirclePaint.setColor(
          i % 2 == remainder ? mSmallCircleDefaultColor : mSmallCircleActiveColor);
      canvas.drawCircle(mFrameWidth + mPadding / 2 + i * (
              (horizontalPadding - 2 * mCircleCornersRadius * (mXCircleCount - 1)) / (
                  mXCircleCount - 1)) + 2 * mCircleCornersRadius * i,

          mSelfTotalHeight - mFrameWidth / 2, mCircleCornersRadius, mSmallCirclePaint);
    }

    // This span is an int, so the gap below uses integer division and can truncate. For height
    // 200, frame 10, padding 10, 6 circles and radius 8, (170-80)/5 is 18, giving centres 34 apart
    // from 15 to 185.
    int verticalPadding = mSelfTotalHeight - 2 * mFrameWidth - mPadding;
    // 画框框，左边越靠下 Y 轴距离越大
    for (int i = 0; i < mYCircleCount; i++) {
      mSmallCirclePaint.setColor(
          i % 2 == remainder ? mSmallCircleDefaultColor : mSmallCircleActiveColor);
      // The x value mFrameWidth / 2 centres the circles in the left band.
      canvas.drawCircle(mFrameWidth / 2, mFrameWidth + mPadding / 2 + i * (
              (verticalPadding - 2 * mCircleCornersRadius * (mYCircleCount - 1)) / (
                  mYCircleCount - 1)) + 2 * mCircleCornersRadius * i,

          mCircleCornersRadius, mSmallCirclePaint);
    }
    // 画框框，右边越靠下 Y 轴距离越大
    for (int i = 0; i < mYCircleCount; i++) {
      mSmallCirclePaint.setColor(
          i % 2 == remainder ? mSmallCircleDefaultColor : mSmallCircleActiveColor);
      // Mirrors the left column, centred in the right band.
      canvas.drawCircle(mSelfTotalWidth - mFrameWidth / 2, mFrameWidth + mPadding / 2 + i * (
              (verticalPadding - 2 * mCircleCornersRadius * (mYCircleCount - 1)) / (
                  mYCircleCount - 1)) + 2 * mCircleCornersRadius * i,

          mCircleCornersRadius, mSmallCirclePaint);
    }
  }
}
