package com.zaltafen.taoparadise.bean.config;

import c.a.a.a.q;

@q(ignoreUnknown = true)
public class ConfigBean100120 {
    /**
     * Null until set; no default value is supplied here.
     */
    private String feedbackUrl;

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }
}
