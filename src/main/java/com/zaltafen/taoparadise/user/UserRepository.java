/*
 * Sends user-account requests through the shared ApiClient service: each method builds a Single,
 * applies the scheduler transformer (with a loading layout for the two logins), subscribes a
 * CallbackResponseHandler and adds that observer to api. Both login methods first clear the local
 * session through UserManager.logout. The two update methods and fetchUserInfo also write to
 * UserManager on success: the updates store whatever the caller's transform returns, and
 * fetchUserInfo stores the server's info and binds push to its id.
 */
package com.zaltafen.taoparadise.user;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxTransformers;
import com.qualerix.commonlibrary.widget.LoadingLayout;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.LoginBean;
import com.zaltafen.taoparadise.bean.LoginRequestBean;
import com.zaltafen.taoparadise.bean.PasswordBodyBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.push.PushManager;
import com.zaltafen.taoparadise.config.BaseService;

import io.reactivex.Single;

import java.util.HashMap;

/**
 * Each request adds its observer to api from BaseService.
 */
public class UserRepository extends BaseService implements UserApi {

    /**
     * The local session is cleared before the request is built, so a failed login still leaves the
     * user logged out; the returned LoginBean goes only to callback, and nothing here stores its
     * token.
     */
    public void loginWithWechat(String mobile, String phoneCode, String wxCode, LoadingLayout loadingLayout, ResultCallback<LoginBean> callback) {
        UserManager.getInstance().logout();

        // The mobile number, phone code and WeChat code are sent together as one map to
        // bindMobile.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", phoneCode);
        params.put("wxCode", wxCode);

        Single<Response<LoginBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .bindMobile(params)
                .compose(source -> RxTransformers.applySchedulersWithLoading(source, loadingLayout));
        // Overrides shouldShowError to answer false for every ApiException, whereas the plain
        // handlers in this class keep the default.
        CallbackResponseHandler<LoginBean> observer = new CallbackResponseHandler<LoginBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    public void updatePassword(PasswordBodyBean bodyBean, UserUpdateCallback callback) {
        // The new info is built from the current one and saved only if the server reports
        // success, so a failed update leaves both caches unchanged.
        Single<Response<Object>> observable = ApiClient
                .getInstance()
                .getApiService()
                .forgetPassword(bodyBean)
                .compose(RxTransformers::applySchedulers);
        // The handler receives success, data, result and t; onResult gets result.getErrMsg() on
        // failure and on success alike. If transform returns null, setUserInfo deletes the stored
        // info from both caches.
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>((success, data, result, t) -> {
            if (success) {
                UserManager.getInstance().setUserInfo(callback.transform(UserManager.getInstance().getUserInfo()));
            }
            callback.onResult(success, result.getErrMsg());
        });
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    /**
     * Same flow as loginWithWechat, but the whole LoginRequestBean goes to login instead of a map;
     * again, a failed request leaves the user logged out.
     */
    public void loginWithRequest(LoginRequestBean request, LoadingLayout loadingLayout, ResultCallback<LoginBean> callback) {
        UserManager.getInstance().logout();
        Single<Response<LoginBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .login(request)
                .compose(source -> RxTransformers.applySchedulersWithLoading(source, loadingLayout));
        CallbackResponseHandler<LoginBean> observer = new CallbackResponseHandler<LoginBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    /**
     * Only tells the server; it does not touch UserManager, so the local token, key and info stay
     * until UserManager.logout is called.
     */
    public void logout(ResultCallback<Object> callback) {
        Single<Response<Object>> observable = ApiClient
                .getInstance()
                .getApiService()
                .logout()
                .compose(RxTransformers::applySchedulers);
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>(callback);
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    /**
     * Same as updatePassword: transform and save only on success.
     */
    public void updateUserInfo(UserInfoBean request, UserUpdateCallback callback) {
        Single<Response<Object>> observable = ApiClient
                .getInstance()
                .getApiService()
                .updateBasicInfo(request)
                .compose(RxTransformers::applySchedulers);
        // The request bean is sent but not stored: what ends up in the caches is
        // callback.transform applied to the current info.
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>((success, data, result, t) -> {
            if (success) {
                UserManager.getInstance().setUserInfo(callback.transform(UserManager.getInstance().getUserInfo()));
            }
            callback.onResult(success, result.getErrMsg());
        });
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void unbindDevice(String mobile, String code, ResultCallback<Object> callback) {
        // The mobile number and code go to unbindDevice as a two-key map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);

        Single<Response<Object>> observable = ApiClient
                .getInstance()
                .getApiService()
                .unbindDevice(params)
                .compose(RxTransformers::applySchedulers);
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>(callback);
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void registerByCode(String mobile, String code, ResultCallback<Object> callback) {
        // The same two-key map as unbindDevice is sent, here to the service's cancelAccount call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);

        Single<Response<Object>> observable = ApiClient
                .getInstance()
                .getApiService()
                .cancelAccount(params)
                .compose(RxTransformers::applySchedulers);
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>(callback);
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void changePassword(String password, String token, ResultCallback<Object> callback) {
        // Both arguments pass straight through to sendCaptchaToMobile in the same order.
        Single<Response<Object>> observable = ApiClient
                .getInstance()
                .getApiService()
                .sendCaptchaToMobile(password, token)
                .compose(RxTransformers::applySchedulers);
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>(callback);
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback) {
        Single<Response<UserInfoBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .getUserInfo()
                .compose(RxTransformers::applySchedulers);
        // On success, a null payload is replaced by an empty bean before storing, so the stored
        // info is never null and push is bound to that bean's id. On failure nothing is stored,
        // and callback gets the previously stored info together with t; a null callback is
        // allowed.
        CallbackResponseHandler<UserInfoBean> observer = new CallbackResponseHandler<UserInfoBean>((success, data, result, t) -> {
            if (success) {
                UserInfoBean userInfoBean = result.getData();
                if (userInfoBean == null) {
                    userInfoBean = new UserInfoBean();
                }
                UserManager.getInstance().setUserInfo(userInfoBean);
                PushManager.bindUser(userInfoBean.getId());
            }
            if (callback != null) {
                callback.onUserInfo(UserManager.getInstance().getUserInfo(), t);
            }
        }) {
            // Errors are not shown through shouldShowError here; a failure reaches the caller
            // through t.
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void checkPhone(String phone, ResultCallback<Object> callback) {
        // The phone number alone is passed to sendCaptcha.
        Single<Response<Object>> observable = ApiClient
                .getInstance()
                .getApiService()
                .sendCaptcha(phone)
                .compose(RxTransformers::applySchedulers);
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>(callback);
        observable
                .subscribeWith(observer);
        api.add(observer);
    }
}
