/*
 * Shows either a seconds countdown or a close icon, and the view is enabled only while the close
 * icon shows. countDown starts a one-second tick chain posted on this view, and showCountDown
 * switches the display and the enabled state from each count it gets.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltafen.taoparadise.R;

public class CountCloseView extends LinearLayout {
    private ImageView ivClose;
    private TextView tvCountDown;
    private int mCountDown;

    public CountCloseView(Context context) {
        this(context, null);
    }

    public CountCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_count_close_view, this);
        tvCountDown = findViewById(R.id.tv_count_down);
        ivClose = findViewById(R.id.iv_close);
        setEnabled(false);
    }

    public void countDown(int countDown) {
        mCountDown = countDown;
        showCountDown(countDown);

        if (countDown > 0) {
            // With countDown 3, the view reads 3 at once, then 2 and 1 at one-second steps, and
            // shows the close icon at 0. The runnable keeps reposting while the count is at least
            // zero, so it stops after reaching -1.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCountDown >= 0) {
                        mCountDown--;
                        postDelayed(this, 1000);
                    }

                    showCountDown(mCountDown);
                }
            }, 1000);
        }
    }

    /**
     * Any count of zero or below, including the -1 the ticks end on, shows the close icon and
     * enables the view.
     */
    private void showCountDown(int countDown) {
        if (countDown > 0) {
            setEnabled(false);
            tvCountDown.setText(countDown + "");
            tvCountDown.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        } else {
            setEnabled(true);
            tvCountDown.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
        }
    }
}
