/*
 * Declares two asynchronous requests scoped to a user: one with an untyped Object result and one
 * that yields a Boolean.
 */
package com.zaltafen.taoparadise.api.setting;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.service.ApiService;

public interface SettingApi extends ApiService{
    void performAction(String userId, ResultCallback<Object> callback);
    void checkFlag(String userId, ResultCallback<Boolean> callback);

}
