/*
 * Plain login request carrying a loginType and the fields code, mobile, syToken and wxCode, each
 * filled through a setter or, for two of them, the constructor. Fields that are never set stay
 * null.
 */
package com.zaltafen.taoparadise.bean;

public class LoginRequestBean {

    private String loginType;
    private String code;
    private String mobile;
    private String syToken;
    private String wxCode;

    public LoginRequestBean() {
    }

    /**
     * Fills only loginType and syToken; code, mobile and wxCode remain null.
     */
    public LoginRequestBean(String loginType, String syToken) {
        this.loginType = loginType;
        this.syToken = syToken;
    }

    public String getCode() {
        return code;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSyToken() {
        return syToken;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSyToken(String syToken) {
        this.syToken = syToken;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
