// Stand-in for DKPlayer's VideoViewManager (com.dueeeke.videoplayer.player), which no registry
// serves: holds the global VideoViewConfig.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static VideoViewConfig config;

    public static void setConfig(VideoViewConfig config) {
        VideoViewManager.config = config;
    }
}
