/*
 * Sends each event to two places: a MobclickAgent event and an upload to the app's own report
 * endpoint. reportEvent turns alternating key and value arguments into a map of strings and adds
 * the command id, the current time and the logged-in user's id. It then hands the resulting
 * ReportBean to uploadReport. The upload ignores both success and failure, so callers never learn
 * whether a report arrived.
 */
package com.zaltafen.taoparadise.api.report;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.ReportBean;
import com.zaltafen.taoparadise.bean.ReportReqBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.host.HostManager;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ErrorHandlingObserver;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportHelper {
    public static void reportEvent(int commandId, Object... params) {
        // 获取参数map
        Map<String, Object> map = new HashMap<>();
        // params are read as key, value pairs: reportEvent(7, "page", 3, "src", null) gives
        // {page=3, src=null}, with both values made into strings by String.valueOf. A repeated key
        // keeps its last value, and an odd count throws ArrayIndexOutOfBoundsException at params[i
        // + 1].
        for (int i = 0; i < params.length; i += 2) {
            map.put(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        // 封装上报数据
        ReportBean reportBean = new ReportBean();
        reportBean.setCommandId(commandId);
        reportBean.setTrxTime(System.currentTimeMillis());
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // With no user info, the report is still sent, with a null user id.
        reportBean.setUserId(userInfo != null ? userInfo.getId() : null);
        reportBean.setContent(map);
        uploadReport(reportBean);
    }

    private static void uploadReport(ReportBean reportBean) {
        // 友盟上报
        MobclickAgent.onEventObject(MyApplication.getAppContext(), reportBean.getCommandId() + "", reportBean.getContent());
        // 上报到服务器
        List<ReportBean> list = new ArrayList<>();
        list.add(reportBean);
        ReportReqBean reportReqBean = new ReportReqBean();
        reportReqBean.setDatas(list);
        String url = HostManager.getInstance().getApiUrl() + "/data-report/reportData/upload";
        // The single event is wrapped in a list because the request body carries a list of
        // reports; the observer is not stored anywhere, and its hooks are empty or return false.
        ApiClient.getInstance().getApiService().reportToUrl(url, reportReqBean, false)
                .compose(Disposer::applySchedulers)
                .subscribeWith(new ErrorHandlingObserver<Response<Integer>>() {
                    @Override
                    protected void onFailure(Response<Integer> response, ApiException ex) {

                    }

                    @Override
                    protected void onData(Response<Integer> response) {

                    }

                    @Override
                    protected boolean shouldShowError(ApiException ex) {
                        return false;
                    }
                });
    }
}
