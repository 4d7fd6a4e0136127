/*
 * Describes reward settings for three content sources: a top-level video part, a feed part split
 * into ad, article and video, and a rewarded-video part. Each leaf part pairs a reward amount with
 * a daily reward limit, and every leaf part except the rewarded-video one adds a duration. The
 * nested classes are static, so each is built and filled on its own and then attached through its
 * parent's setter.
 */
package com.zaltafen.taoparadise.bean.config;

public class ConfigBean400200 {
    /**
     * Typed as the top-level VideoBean, which has oneDuration. FeedBean.VideoBean is a separate
     * class without that field.
     */
    private VideoBean video;
    private FeedBean feed;
    private RewardVideoBean rewardVideo;

    public FeedBean getFeed() {
        return feed;
    }

    public RewardVideoBean getRewardVideo() {
        return rewardVideo;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
    }

    public void setRewardVideo(RewardVideoBean rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * The only part that holds oneDuration alongside duration. Nothing here relates the two values
     * to each other.
     */
    public static class VideoBean {

        private int duration;
        private int oneDuration;
        private int reward;
        /**
         * Primitive int, so a key absent from the payload reads back as 0 rather than null.
         */
        private int rewardDailyLimit;

        public int getDuration() {
            return duration;
        }

        public int getOneDuration() {
            return oneDuration;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardDailyLimit() {
            return rewardDailyLimit;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setOneDuration(int oneDuration) {
            this.oneDuration = oneDuration;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardDailyLimit(int rewardDailyLimit) {
            this.rewardDailyLimit = rewardDailyLimit;
        }
    }

    /**
     * Has no duration field, only reward and rewardDailyLimit, unlike the other leaf parts.
     */
    public static class RewardVideoBean {

        private int reward;
        /**
         * The daily cap on rewards for this part. The class only stores it and does no counting
         * against it.
         */
        private int rewardDailyLimit;

        public int getReward() {
            return reward;
        }

        public int getRewardDailyLimit() {
            return rewardDailyLimit;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardDailyLimit(int rewardDailyLimit) {
            this.rewardDailyLimit = rewardDailyLimit;
        }
    }

    /**
     * Container for three feed parts. Any part that is never set stays null, so callers must check
     * it before reading its fields.
     */
    public static class FeedBean {
        private AdBean ad;
        private ArticleBean article;
        /**
         * Inside FeedBean, the simple name VideoBean means FeedBean.VideoBean, not
         * ConfigBean400200.VideoBean, so the two cannot be assigned to each other.
         */
        private VideoBean video;

        public AdBean getAd() {
            return ad;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * Has the same three int fields as AdBean and FeedBean.VideoBean, but it is a separate
         * class, so values must be copied field by field between them.
         */
        public static class ArticleBean {

            private int duration;
            private int reward;
            private int rewardDailyLimit;

            public int getDuration() {
                return duration;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardDailyLimit() {
                return rewardDailyLimit;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setRewardDailyLimit(int rewardDailyLimit) {
                this.rewardDailyLimit = rewardDailyLimit;
            }
        }

        /**
         * Shadows the outer ConfigBean400200.VideoBean, so code outside FeedBean must write
         * FeedBean.VideoBean to reach this class.
         */
        public static class VideoBean {

            private int duration;
            private int reward;
            private int rewardDailyLimit;

            public int getDuration() {
                return duration;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardDailyLimit() {
                return rewardDailyLimit;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setRewardDailyLimit(int rewardDailyLimit) {
                this.rewardDailyLimit = rewardDailyLimit;
            }
        }

        /**
         * The ad part of the feed, holding a duration, a reward and a daily limit like its sibling
         * parts.
         */
        public static class AdBean {

            private int duration;
            private int reward;
            private int rewardDailyLimit;

            public int getDuration() {
                return duration;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardDailyLimit() {
                return rewardDailyLimit;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setRewardDailyLimit(int rewardDailyLimit) {
                this.rewardDailyLimit = rewardDailyLimit;
            }
        }
    }
}
