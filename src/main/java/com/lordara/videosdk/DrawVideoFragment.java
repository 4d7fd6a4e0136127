package com.lordara.videosdk;

import androidx.fragment.app.Fragment;

/**
 * The full-screen short-video feed. Its videos and player come from the SDK maker's server, which
 * this build does not reach, so the feed shows and plays nothing and its listeners are not called.
 */
public class DrawVideoFragment extends Fragment {

    private Class<? extends BaseVideoController> controllerViewClass;
    private VideoSdk.OnLikeClickListener onLikeClickListener;
    private VideoSdk.OnShareClickListener onShareClickListener;
    private VideoSdk.VideoProgressListener progressListener;
    private VideoSdk.VideoEventListener videoListener;

    public static DrawVideoFragment newInstance() {
        return new DrawVideoFragment();
    }

    public void setControllerViewClass(Class<? extends BaseVideoController> controllerViewClass) {
        this.controllerViewClass = controllerViewClass;
    }

    public void setOnLikeClickListener(VideoSdk.OnLikeClickListener listener) {
        this.onLikeClickListener = listener;
    }

    public void setOnShareClickListener(VideoSdk.OnShareClickListener listener) {
        this.onShareClickListener = listener;
    }

    public void setProgressListener(VideoSdk.VideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setVideoListener(VideoSdk.VideoEventListener listener) {
        this.videoListener = listener;
    }
}
