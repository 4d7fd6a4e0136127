/*
 * Builds H5 page addresses by appending a fixed path to a base URL from HostManager. The base is
 * fetched on each call rather than cached here. Most pages use getAppUrl, while the mall pages use
 * getMallUrl with routes after a hash.
 */
package com.zaltafen.taoparadise.constant;

import com.zaltafen.taoparadise.host.HostManager;

/**
 * H5页面地址
 */
public class UrlConfig {


    public static String getAcademyUrl() {
        // The path is appended as is, so the result is the app base followed by /academy with no
        // separator added or removed.
        return HostManager.getInstance().getAppUrl() + "/academy";
    }

    /**
     * 隐私协议
     */
    public static String getPrivacyPolicyUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/privacy-policy";
    }

    public static String getOreMachineBasicUrl() {
        return HostManager.getInstance().getAppUrl() + "/activity/ore-machine/basic";
    }

    public static String getBonusForeverUrl() {
        return HostManager.getInstance().getAppUrl() + "/bonus/forever";
    }

    public static String getLedouExtraHelpUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/ledou-extra";
    }

    public static String getDiamondUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/diamond";
    }

    public static String getFriendHelpUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/friend";
    }

    public static String getLedouHelpUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/ledou";
    }

    public static String getBasicSpeedUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/basic-speed";
    }

    public static String getOneKeyUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/one-key";
    }

    public static String getMallHomeUrl() {
        // The route sits after /#/ in the URL fragment, so the mall home is the mall base plus
        // /#/.
        return HostManager.getInstance().getMallUrl() + "/#/";
    }

    public static String getNovelActivityUrl() {
        return HostManager.getInstance().getAppUrl() + "/activity/novel";
    }

    public static String getOreMachinePermanentUrl() {
        return HostManager.getInstance().getAppUrl() + "/activity/ore-machine/permanent";
    }

    /**
     * 我的订单
     */
    public static String getMallOrderUrl() {
        // Uses the same hash routing as the mall home, giving the mall base plus /#/order.
        return HostManager.getInstance().getMallUrl() + "/#/order";
    }

    /**
     * 我的信誉
     */
    public static String getCreditUrl() {
        // Built on the app base, unlike the mall pages, as the base plus /user/credit.
        return HostManager.getInstance().getAppUrl() + "/user/credit";
    }

    /**
     * 我的等级
     */
    public static String getLevelUrl() {
        return HostManager.getInstance().getAppUrl() + "/user/level";
    }

    /**
     * 用户协议
     */
    public static String getAgreementUrl() {
        return HostManager.getInstance().getAppUrl() + "/help/agreement";
    }

    public static String getUserProtocolUrl() {
        // Delegates to getAgreementUrl, so both names always return the same address.
        return getAgreementUrl();
    }

    public static String getWechatUrl() {
        // Built from the app base like the other help pages, as the base plus /help/wechat.
        return HostManager.getInstance().getAppUrl() + "/help/wechat";
    }

}
