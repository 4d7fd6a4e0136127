package com.zaltafen.taoparadise.ui.details.help;

import com.qualerix.baselibrary.mvp.MvpView;

/**
 * View contract for the help bonus record screen. Every setter takes a string shown as is.
 */
public interface HelpBonusRecordView extends MvpView {
    /**
     * 设置助力奖励
     * @param amount 金额
     */
    void setAmountTotal(String amount);

    /**
     * 设置累计参与用户
     * @param count 用户数
     */
    void setUserCount(String count);

    /**
     * 奖励提示信息
     * @param msg 内容
     */
    void setAddBonusTimes(String msg);
}
