/*
 * Declares the user-account requests that UserRepository implements, each answering through a
 * callback rather than a return value, plus two callback types used when fetching or updating the
 * stored user info.
 */
package com.zaltafen.taoparadise.user;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.service.ApiService;

public interface UserApi extends ApiService {

    void unbindDevice(String mobile, String code, ResultCallback<Object> callback);

    void registerByCode(String mobile, String code, ResultCallback<Object> callback);

    void changePassword(String password, String token, ResultCallback<Object> callback);

    void fetchUserInfo(UserInfoCallback callback);

    void checkPhone(String phone, ResultCallback<Object> callback);

    interface UserInfoCallback {
        void onUserInfo(UserInfoBean userInfoBean, Throwable t);
    }

    /**
     * transform receives the current stored info and returns the info to keep after a successful
     * update.
     */
    interface UserUpdateCallback {
        void onResult(boolean success, String msg);
        UserInfoBean transform(UserInfoBean userInfoBean);
    }
}
