package com.zaltafen.taoparadise.bean.event;

/**
 * Data of event code 1: true after a login, false after a logout.
 */
public class LoginEventBean {
    private boolean login;

    public LoginEventBean(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
