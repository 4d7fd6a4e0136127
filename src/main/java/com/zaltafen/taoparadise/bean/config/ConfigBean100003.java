/*
 * Carries a single reviewing flag from configuration, which is false until set.
 */
package com.zaltafen.taoparadise.bean.config;

public class ConfigBean100003 {
    private boolean reviewing;

    public boolean isReviewing() {
        return reviewing;
    }

    public void setReviewing(boolean reviewing) {
        this.reviewing = reviewing;
    }
}
