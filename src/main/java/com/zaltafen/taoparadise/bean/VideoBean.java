/*
 * Carries a video's poster image reference and its video URL as a plain holder with getters and
 * setters and no other logic.
 */
package com.zaltafen.taoparadise.bean;

public class VideoBean {
    private String poster;
    private String videoUrl;

    public String getPoster() {
        return poster;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
