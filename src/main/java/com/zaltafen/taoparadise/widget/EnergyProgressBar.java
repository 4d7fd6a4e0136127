/*
 * Shows a progress bar, a percentage label and a marker layout that slides horizontally to the
 * position of step out of count. The marker's left margin is computed from its own width and the
 * whole view's width, both captured in onSizeChanged. setProgress stores its inputs, so a size
 * change can place the marker again with the new widths.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.utils.DecimalMath;

public class EnergyProgressBar extends FrameLayout {
  @BindView(R.id.view_energy_progress_bar_layout) LinearLayout mLayoutProgress;
  @BindView(R.id.view_energy_progress_bar_root) LinearLayout mLayoutRoot;
  @BindView(R.id.view_energy_progress_bar_pb) ProgressBar mProgressBar;
  @BindView(R.id.view_energy_progress_bar_tv) TextView mTvProgress;
  /**
   * 进度标记布局的宽度
   */
  private int mAnchorWidth;
  /**
   * 进度条总长度
   */
  private int mTotalWidth;
  /**
   * The last progress set, placed again when the size changes
   */
  private int mStep;
  private int mCount;

  public EnergyProgressBar(@NonNull Context context) {
    this(context, null);
  }

  public EnergyProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EnergyProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View.inflate(context, R.layout.view_energy_progress_bar, this);
    ButterKnife.bind(this);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // setProgress depends on both widths, which stay 0 until the first size change, so the
    // marker of a progress set before then, or for another width, is placed again.
    mAnchorWidth = mLayoutProgress.getMeasuredWidth();
    mTotalWidth = getMeasuredWidth();
    if (mCount != 0) {
      // Posting applies the new margin after the current layout pass instead of inside it.
      post(() -> setProgress(mStep, mCount));
    }
  }

  /**
   * 设置进度条的百分比
   */
  public void setProgress(int step, int count) {
    mStep = step;
    mCount = count;
    // 步数不能大于总数
    if (step >= count) {
      // Only the local copy is clamped; mStep keeps the value that was passed in.
      step = count;
    }

    float layoutProgressRatio = 0f;
    // 将数量变为比值 // 如果进度为零直接将 layoutProgress 置为最左边
    layoutProgressRatio = (step != 0) ? step * 1f / count : 0f;
    // 留一些容错率
    final float minRatio = (mAnchorWidth / 2 * 1f / mTotalWidth);
    final float maxRatio = (1f * (mTotalWidth - mAnchorWidth / 2) / mTotalWidth);
    layoutProgressRatio = layoutProgressRatio > maxRatio ? maxRatio : layoutProgressRatio;
    // A ratio of 0.5 gives a margin of 200 minus 20, which is 180. A nonzero ratio below minRatio
    // matches neither branch, so the margin stays where it was.
    if (layoutProgressRatio >= minRatio && layoutProgressRatio <= maxRatio) {
      // 找到刻度的中间位置放置进度标记布局
      int margin = (int) (layoutProgressRatio * mTotalWidth - mAnchorWidth / 2);
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) mLayoutProgress.getLayoutParams();
      layoutParams.leftMargin = margin;
      mLayoutProgress.setLayoutParams(layoutParams);
    } else if (layoutProgressRatio == 0f) {
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) mLayoutProgress.getLayoutParams();
      layoutParams.leftMargin = 0;
      mLayoutProgress.setLayoutParams(layoutParams);
    }

    // 设置百分比进度显示
    double ratio =
        DecimalMath.multiply2(DecimalMath.divide3(step, count), 100.0);
    if (ratio > 0 && ratio < 1) {
      // Any nonzero progress under 1% shows as 1%. For example, 1 out of 500 gives 0.2, which
      // becomes 1.
      ratio = 1;
    }

    // The int cast truncates, so 66.7 shows as 66%.
    mTvProgress.setText((int) ratio + "%");
    mProgressBar.setProgress((int) ratio);
    mProgressBar.setMax(100);
  }
}
