/*
 * Actions the withdraw screen asks of its presenter: the first load, a withdraw, and passing on
 * received events.
 */
package com.zaltafen.taoparadise.ui.withdraw;

import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.commonlibrary.bean.Event;

interface WithdrawPresenterContract extends MvpPresenter<WithdrawView> {

  void onCreate();

  void withdraw();

  void handleReceiveEvent(Event event);

}
