/*
 * View contract supplying the entered name, the account and the withdraw amount as strings.
 */
package com.zaltafen.taoparadise.ui.withdraw_certify;

import com.qualerix.baselibrary.mvp.MvpView;

interface WithdrawView extends MvpView {
    String getName();

    String getAcount();

    String getAmount();
}
