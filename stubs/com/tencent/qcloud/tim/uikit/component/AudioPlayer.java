// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.component.AudioPlayer): the app sends no
// voice messages, so nothing is ever recorded or played and there is nothing to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void stopRecord() {
    }

    public void stopPlay() {
    }
}
