/*
 * Contracts for machine items that can be exchanged. They add the exchange flow to the presenter:
 * the tap entry point, the condition check and the final request. The view gains setters for cost,
 * validity and count, a not-open state, and a way to fill the conditions dialog.
 */
package com.zaltafen.taoparadise.feed.mill.exchange;

import androidx.fragment.app.DialogFragment;

import com.zaltafen.taoparadise.bean.CheckBonusConditionBean;
import com.zaltafen.taoparadise.feed.mill.MillBaseFeedContract;

public interface BaseExchangeFeedContract {
    interface Presenter extends MillBaseFeedContract.Presenter {
        void exchange();
        void clickExchange();

        /**
         * Called from the dialog's confirm button. The dialog is passed in so that it can be
         * dismissed once the exchange succeeds.
         */
        void onExchange(DialogFragment mDialog,String machineId);
    }

    interface View<P extends BaseExchangeFeedContract.Presenter> extends MillBaseFeedContract.View<P> {

        /**
         * 设置兑换
         */
        void setExchange(String exchange);

        /**
         * 设置消耗
         */
        void setExpendNum(String num);

        /**
         * 设置有效期
         */
        void setValidity(String num);

        /**
         * 设置矿机数量
         */
        void setMachineNum(String owned, String total);

        void showNotOpen(boolean visible, String text);

        /**
         * The view given here is the inflated dialog_exchange_conditions layout, and the bean
         * holds the result of the condition check.
         */
        void setDialogCustomView(String machineId,android.view.View view, CheckBonusConditionBean bean);
    }
}
