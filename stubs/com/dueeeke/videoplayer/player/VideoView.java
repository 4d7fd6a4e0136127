// Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer.player), which no registry serves: a
// video player is a device. This one plays nothing: start() goes through preparing to playing (on
// the main thread, later, as a player reports), but no frame is drawn; the position is the time it
// has been playing, and the video never completes.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.SystemClock;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private int state = STATE_IDLE;
    private long played;
    private long playingSince;

    public VideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (state == STATE_IDLE && url != null) {
            setState(STATE_PREPARING);
            post(() -> {
                if (state == STATE_PREPARING) {
                    setState(STATE_PLAYING);
                }
            });
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public int getCurrentPlayState() {
        return state;
    }

    /** Milliseconds played since start(). */
    public long getCurrentPosition() {
        return played + (state == STATE_PLAYING ? SystemClock.uptimeMillis() - playingSince : 0);
    }

    private void setState(int state) {
        played = state == STATE_IDLE ? 0 : getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        this.state = state;
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }
}
