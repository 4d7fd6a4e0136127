/*
 * Holds a single feedback URL string taken from configuration.
 */
package com.zaltafen.taoparadise.bean.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are skipped, so extra server fields don't make Jackson reject the payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigBean100120 {
    private String feedbackUrl;

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }
}
