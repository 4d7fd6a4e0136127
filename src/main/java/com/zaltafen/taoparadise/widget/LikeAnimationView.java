package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Like icon of the video overlay: the selected state picks the liked image of its drawable, and
 * start() plays a short pop when a like is added.
 */
public class LikeAnimationView extends AppCompatImageView {

    public LikeAnimationView(Context context) {
        super(context);
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shrinks the icon and lets it spring back past full size to 1.
     */
    public void start() {
        animate().cancel();
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1f).scaleY(1f)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator(3f))
                .start();
    }
}
