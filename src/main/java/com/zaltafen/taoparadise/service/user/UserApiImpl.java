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

import d.a.x;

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
        // Same order as every request here: build the call, apply schedulers, subscribe the
        // handler, then add it to api.
        x requestSingle = ApiClient.getInstance().getApiService()
                .login(email, password)
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<LoginBean> observer = new CallbackResponseHandler<LoginBean>(callback){
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        requestSingle.k(observer);
        api.add(observer);
    }

    @Override
    public void bindWechat(final String wechatId, final ResultCallback<Object> callback) {
        // The body is {"key": "wx", "value": wechatId}. wechatId is put as given, even when null.
        Map<String, Object> data = new HashMap<>();
        data.put("key", "wx");
        data.put("value", wechatId);
        x requestSingle = ApiClient.getInstance().getApiService()
                .bindWechat(data)
                .d(Disposer::applySchedulers);
        // Unlike login, this and the other user requests keep the handler's default
        // shouldShowError.
        CallbackResponseHandler<Object> observer = new CallbackResponseHandler<>(callback);
        requestSingle.k(observer);
        api.add(observer);
    }

    @Override
    public void getFriends(final ResultCallback<FriendsBean> callback) {
        x requestSingle = ApiClient.getInstance().getApiService()
                .getFriends()
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<FriendsBean> observer = new CallbackResponseHandler<>(callback);
        requestSingle.k(observer);
        api.add(observer);
    }

    @Override
    public void getShareLink(final ResultCallback<String> callback) {
        x requestSingle = ApiClient.getInstance().getApiService()
                .getShareLink()
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<String> observer = new CallbackResponseHandler<>(callback);
        requestSingle.k(observer);
        api.add(observer);
    }

    @Override
    public void getMineData(final ResultCallback<MineQueryDataBean> callback) {
        x requestSingle = ApiClient.getInstance().getApiService()
                .getMineData()
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<MineQueryDataBean> observer = new CallbackResponseHandler<>(callback);
        requestSingle.k(observer);
        api.add(observer);
    }
}
