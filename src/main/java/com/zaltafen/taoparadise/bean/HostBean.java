/*
 * Serializable holder for four host strings (API, app, game and mall) that are set and read
 * through plain accessors. The fixed serialVersionUID lets Java deserialize existing streams as
 * long as the fields stay compatible.
 */
package com.zaltafen.taoparadise.bean;

import java.io.Serializable;

public class HostBean implements Serializable {
    private static final long serialVersionUID = 4818709909908374540L;

    private String apiHost;
    private String appHost;
    private String gameHost;
    private String mallHost;

    public String getApiHost() {
        return apiHost;
    }

    public String getAppHost() {
        return appHost;
    }

    public String getGameHost() {
        return gameHost;
    }

    public String getMallHost() {
        return mallHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    public void setAppHost(String appHost) {
        this.appHost = appHost;
    }

    public void setGameHost(String gameHost) {
        this.gameHost = gameHost;
    }

    public void setMallHost(String mallHost) {
        this.mallHost = mallHost;
    }
}
