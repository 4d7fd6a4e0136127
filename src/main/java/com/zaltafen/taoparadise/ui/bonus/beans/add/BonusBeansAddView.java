/*
 * Operations the add-exchange presenter calls on its screen: filling the tab's texts, reading and
 * writing the dialog's amount, binding the dialog view, showing toasts and supplying a Context.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.add;

import android.content.Context;
import android.view.View;

import com.qualerix.baselibrary.mvp.tab.TabView;
import com.zaltafen.taoparadise.bean.ExchangeAddPowerBean;

interface BonusBeansAddView extends TabView{
    Context getContext();
    void setBonusAddIpnutCandy(String incem);

    void setBonusAddGetBeans(String input);

    void setBonusAddBeans(String input);

    void setBonusAddBeansExplain(String rule);

    String getInputTotal();

    void setInputTotal(String total);

    void showToast(String message);

    void setDialogCustomView(View view, ExchangeAddPowerBean bean);
}
