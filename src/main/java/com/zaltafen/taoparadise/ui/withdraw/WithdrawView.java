/*
 * Calls the presenter makes to update the withdraw screen, plus getSelectedItemBean, which reads
 * the grid choice when a withdraw starts.
 */
package com.zaltafen.taoparadise.ui.withdraw;

import com.qualerix.baselibrary.mvp.MvpView;
import com.zaltafen.taoparadise.bean.WithdrawItemBean;

import java.util.List;

interface WithdrawView extends MvpView {

  void setBalance(String balance);

  void setWithdrawList(List<WithdrawItemBean> list);

  WithdrawItemBean getSelectedItemBean();

  void setWithdrawTips(String tips);

  void setAlipayAccount(String account);

}
