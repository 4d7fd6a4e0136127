/*
 * Callbacks the presenter uses to show the record, tips and outcomes, plus getId, which supplies
 * the id for every request.
 */
package com.zaltafen.taoparadise.ui.give.detail;

import com.qualerix.baselibrary.mvp.MvpView;
import com.zaltafen.taoparadise.bean.GivingDetailBean;

interface GivingDetailView extends MvpView {
    void setData(GivingDetailBean data);

    void setTip(String tip);

    void cancelGivingSuccess();

    void confirmGivingSuccess();

    void showPhone();

    String getId();
}
