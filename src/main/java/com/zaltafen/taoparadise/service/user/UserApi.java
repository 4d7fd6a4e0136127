/*
 * User service contract: binding a WeChat id, and fetching friends, the share link and the
 * mine-page data, each reported through a ResultCallback; release comes from ApiService.
 */
package com.zaltafen.taoparadise.service.user;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.bean.FriendsBean;
import com.zaltafen.taoparadise.bean.MineQueryDataBean;
import com.zaltafen.taoparadise.service.ApiService;

public interface UserApi extends ApiService {


    void bindWechat(final String wechatId, ResultCallback<Object> callback);


    void getFriends(final ResultCallback<FriendsBean> callback);

    void getShareLink(final ResultCallback<String> callback);

    void getMineData(final ResultCallback<MineQueryDataBean> callback);

}
