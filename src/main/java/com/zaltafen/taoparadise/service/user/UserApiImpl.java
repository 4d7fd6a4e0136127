/*
 * Sends the user requests through the shared ApiClient service, each built the same way. A request
 * is composed with Disposer::applySchedulers, the callback is wrapped in a
 * CallbackResponseHandler, the request is subscribed, and the handler is added to the inherited
 * api collection. login is public but not part of UserApi, so callers need this class type to
 * reach it.
 */
package com.zaltafen.taoparadise.service.user;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.FriendsBean;
import com.zaltafen.taoparadise.bean.LoginBean;
import com.zaltafen.taoparadise.bean.MineQueryDataBean;
import com.zaltafen.taoparadise.config.BaseService;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户数据
 *
 */
public class UserApiImpl extends BaseService implements UserApi {
    /**
     * 登陆
     */
    public void login(final String email, final String password, final ResultCallback<LoginBean> callback){
        Single requestSingle = ApiClient.getInstance().getApiService()
                .loginWithInvitation(email, password)
                .compose(Disposer::applySchedulers);
        // login alone returns false from shouldShowError for every ApiException; the other four
        // methods keep the handler's default.
        CallbackResponseHandler<LoginBean> observer = new CallbackResponseHandler<LoginBean>(callback){
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void bindWechat(final String wechatId, final ResultCallback<Object> callback) {
        // The request body is a key/value pair with key fixed to "wx" and value set to the id, for
        // example {key=wx, value=abc123} for id abc123.
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "wx");
        data.put("value", wechatId);
        Single requestSingle = ApiClient.getInstance().getApiService()
                .updateExt(data)
                .compose(Disposer::applySchedulers);
        // The diamond infers CallbackResponseHandler<Object> from the callback, with no overrides.
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>(callback);
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void getFriends(final ResultCallback<FriendsBean> callback) {
        // Friends are loaded with getMineUpper.
        Single requestSingle = ApiClient.getInstance().getApiService()
                .getMineUpper()
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<FriendsBean> observer = new CallbackResponseHandler<>(callback);
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void getShareLink(final ResultCallback<String> callback) {
        // The share link comes from getWxValue and is delivered as a String.
        Single requestSingle = ApiClient.getInstance().getApiService()
                .getWxValue()
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<String> observer = new CallbackResponseHandler<>(callback);
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }

    @Override
    public void getMineData(final ResultCallback<MineQueryDataBean> callback) {
        Single requestSingle = ApiClient.getInstance().getApiService()
                .queryMine()
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<MineQueryDataBean> observer = new CallbackResponseHandler<>(callback);
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }
}
