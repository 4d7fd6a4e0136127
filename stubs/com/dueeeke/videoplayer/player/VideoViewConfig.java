// Stand-in for DKPlayer's VideoViewConfig (com.dueeeke.videoplayer.player), which no registry
// serves: global video view settings, built with newBuilder().
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {

    public final boolean logEnabled;
    public final boolean playOnMobileNetwork;
    public final PlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        logEnabled = builder.logEnabled;
        playOnMobileNetwork = builder.playOnMobileNetwork;
        // A null factory stays null in this stub. DKPlayer instead falls back to its factory for
        // the platform MediaPlayer.
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean logEnabled;
        private boolean playOnMobileNetwork;
        private PlayerFactory playerFactory;

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
