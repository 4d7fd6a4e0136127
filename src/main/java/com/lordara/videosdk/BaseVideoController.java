package com.lordara.videosdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The overlay an app lays over each video page of DrawVideoFragment, told which video it shows and
 * what the viewer does.
 */
public abstract class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    public abstract void onBind(String videoId, int state);

    public abstract void onProgressUpdate(String videoId, int index, int position, int duration);

    public abstract void onLikeClick(String videoId, int index, boolean isLike);

    public abstract void onShareClick(String videoId, int index, String shareUrl, String content, String thumbnail);
}
