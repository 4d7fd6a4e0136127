/*
 * Issues account and chat-related network requests. Each method wraps its callback in a
 * CallbackResponseHandler and subscribes it to an ApiClient call through a Disposer transform. It
 * then registers the handler in the inherited api manager, so release() clears all pending ones.
 * Requests that take an activity use transformWithActivity; the rest use Disposer.transform.
 */
package com.zaltafen.taoparadise.account;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.ForbiddenInfoBean;
import com.zaltafen.taoparadise.bean.NewestSystemMessageBean;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.user.UserManager;

public class AccountServiceImpl extends BaseService implements AccountService {

    @Override
    public void bindAccount(FragmentActivity activity, String chaCode, String phone, boolean isSmsLogin,
                            ResultCallback<Object> callback) {
        CallbackResponseHandler<Object> handler = new CallbackResponseHandler<>(callback);
        // Sends chaCode, phone and isSmsLogin to setMemberShutup unchanged, and the result arrives
        // as a plain Object.
        ApiClient.getInstance().getApiService()
                .setMemberShutup(chaCode, phone, isSmsLogin)
                .compose(upstream -> Disposer.transformWithActivity(upstream, activity, true, true))
                .subscribeWith(handler);
        // Without this registration, release() could not clear the request.
        api.add(handler);
    }

    @Override
    public void getForbiddenInfo(FragmentActivity activity, String phone, String deviceCode, ResultCallback<ForbiddenInfoBean> callback) {

        CallbackResponseHandler<ForbiddenInfoBean> handler = new CallbackResponseHandler<>(callback);
        ApiClient.getInstance().getApiService()
                .getForbiddenInfoInGroup(phone, deviceCode)
                .compose(upstream -> Disposer.transformWithActivity(upstream, activity, true, true))
                .subscribeWith(handler);
        api.add(handler);
    }


    /**
     * Not declared in AccountService, so callers need this class; it always passes the fixed
     * argument "notice" to getLatestMessage.
     */
    public void getNewestSystemMessage(ResultCallback<NewestSystemMessageBean> callback) {
        CallbackResponseHandler<NewestSystemMessageBean> handler = new CallbackResponseHandler<>(callback);
        ApiClient.getInstance().getApiService()
                .getLatestMessage("notice")
                .compose(Disposer::transform)
                .subscribeWith(handler);
        api.add(handler);
    }

    /**
     * Fetches the string from getImSignature that AccountManager.login hands to TUIKit.login.
     */
    public void getUserProfile(ResultCallback<String> callback) {
        // With no logged-in user the callback is never called, so callers check isLoggedIn first,
        // as AccountManager.login does.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        CallbackResponseHandler<String> handler = new CallbackResponseHandler<>(callback);
        ApiClient.getInstance().getApiService()
                .getImSignature()
                .compose(Disposer::transform)
                .subscribeWith(handler);
        api.add(handler);
    }

    @Override
    public void checkPhoneBound(String phone, ResultCallback<Boolean> callback) {
        CallbackResponseHandler<Boolean> handler = new CallbackResponseHandler<>(callback);
        ApiClient.getInstance().getApiService()
                .isGroupOwner(phone)
                .compose(Disposer::transform)
                .subscribeWith(handler);
        api.add(handler);
    }
}
