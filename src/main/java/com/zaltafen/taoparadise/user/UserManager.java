/*
 * Keeps the app's session in one lazily created instance: the token, secret key and user info live
 * in fields. They are read from the memory cache, or else the disk cache, when the instance is
 * built, and each setter writes through to both caches. Getters return the fields and never reread
 * the caches. Login state depends on the token alone: login stores a token and posts an event,
 * while logout clears all three values.
 */
package com.zaltafen.taoparadise.user;

import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.qualerix.commonlibrary.util.cache.disk.DiskCache;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.bean.event.LoginEventBean;
import com.zaltafen.taoparadise.push.PushManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class UserManager {

    private String token;
    private String secretKey;
    private UserInfoBean userInfo;

    /**
     * The JVM initializes Holder once, on the first getInstance call, so the caches are read only
     * then.
     */
    private static class Holder {

        private static final UserManager INSTANCE = new UserManager();
    }

    private UserManager() {
        token = loadToken();
        secretKey = loadSecretKey();
        userInfo = loadUserInfo();
        // When neither cache holds info, the field would be null, so an empty bean is used and
        // getUserInfo never returns null right after construction.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
    }

    public static UserManager getInstance() {
        return Holder.INSTANCE;
    }

    // The loaders read the memory cache first and fall back to the disk cache.
    public String loadToken() {
        String token = (String) CacheManager.getInstance().get("auth", 2);
        if (TextHelper.isEmpty(token)) {
            token = DiskCache.getInstance().getString("auth");
        }
        return token;
    }

    private String loadSecretKey() {
        String secretKey = (String) CacheManager.getInstance().get("secretKey", 2);
        if (TextHelper.isEmpty(secretKey)) {
            secretKey = DiskCache.getInstance().getString("secretKey");
        }
        return secretKey;
    }

    public UserInfoBean loadUserInfo() {
        UserInfoBean userInfo = (UserInfoBean) CacheManager.getInstance().get("userInfo", 2);
        if (userInfo == null) {
            userInfo = (UserInfoBean) DiskCache.getInstance().getObject("userInfo");
        }
        return userInfo;
    }

    /**
     * A null or empty token deletes the entry from both caches rather than storing it, so a later
     * instance loads no token and starts logged out.
     */
    public void setToken(String token) {
        this.token = token;
        if (TextHelper.isEmpty(token)) {
            CacheManager.getInstance().remove("auth", 2);
            DiskCache.getInstance().remove("auth");
        } else {
            CacheManager.getInstance().put("auth", token, 2);
            DiskCache.getInstance().putString("auth", token);
        }
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        if (TextHelper.isEmpty(secretKey)) {
            CacheManager.getInstance().remove("secretKey");
            DiskCache.getInstance().remove("secretKey");
        } else {
            CacheManager.getInstance().put("secretKey", secretKey, 2);
            DiskCache.getInstance().putString("secretKey", secretKey);
        }
    }

    /**
     * Only null deletes the stored info; an empty bean, such as the one logout passes, is written
     * to both caches like any other.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        if (userInfo == null) {
            CacheManager.getInstance().remove("userInfo");
            DiskCache.getInstance().remove("userInfo");
        } else {
            CacheManager.getInstance().put("userInfo", userInfo, 2);
            DiskCache.getInstance().putObject("userInfo", userInfo);
        }
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Besides answering, this opens the login screen through RouteNavigator when there is no
     * token.
     */
    public boolean checkLogin() {
        boolean isLogin = isLoggedIn();
        if (!isLogin) {
            RouteNavigator.openLogin();
        }
        return isLogin;
    }

    public boolean isLoggedIn() {
        return !TextHelper.isEmpty(getToken());
    }

    /**
     * A null or empty token is ignored and no event is posted; user info is left as it is in both
     * cases.
     */
    public void login(String token) {
        if (!TextHelper.isEmpty(token)) {
            setToken(token);
            EventBusUtils.post(new Event(1, new LoginEventBean(true)));
        }
    }

    /**
     * The push binding is dropped using the current info's id before that info is replaced;
     * afterwards the stored info is a fresh empty bean, not null.
     */
    public void logout() {
        if (userInfo != null) {
            PushManager.unbindUser(userInfo.getId());
        }
        token = null;
        setToken(null);
        secretKey = null;
        setSecretKey(null);
        userInfo = new UserInfoBean();
        setUserInfo(userInfo);
    }

}
