/*
 * Groups five string addresses from configuration: home page, team channel, article detail, shared
 * api domain and mini-game. Each is set and read independently of the others.
 */
package com.zaltafen.taoparadise.bean.config;

public class ConfigBean100012 {
    private String main; // 首页地址
    private String group; // 组队渠道
    private String articleDetail; // 文章详情
    /**
     * Any field never set stays null, so callers must check it before joining it into a request
     * address.
     */
    private String domain; // api公共域名
    private String sdwGame; // 小游戏

    public String getArticleDetail() {
        return articleDetail;
    }

    public String getDomain() {
        return domain;
    }

    public String getGroup() {
        return group;
    }

    public String getMain() {
        return main;
    }

    public String getSdwGame() {
        return sdwGame;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setSdwGame(String sdwGame) {
        this.sdwGame = sdwGame;
    }
}
