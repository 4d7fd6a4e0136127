// Stand-in for the lordara video SDK's BaseVideoController (com.lordara.videosdk), which no
// registry serves: the overlay an app lays over each video page of DrawVideoFragment, told which
// video it shows and what the viewer does.
package com.lordara.videosdk;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    public abstract void onBind(String videoId, int state);

    public abstract void onProgressUpdate(String videoId, int index, int position, int duration);

    public abstract void onLikeClick(String videoId, int index, boolean isLike);

    public abstract void onShareClick(String videoId, int index, String shareUrl, String content, String thumbnail);
}
