/*
 * Process-wide flag held by one lazily created instance. RouterIntercept sets it when the login
 * route is first let through, then blocks later login navigations while it stays true.
 */
package com.zaltafen.taoparadise.ui.schema;

public class LoginState {

    private boolean loggedIn;

    public static LoginState getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    private static class InstanceHolder {
        private static final LoginState INSTANCE = new LoginState();
    }

    private LoginState() {
    }
}
