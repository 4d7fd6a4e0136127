/*
 * Contract for the withdraw presenter: submit sends the entered withdrawal request.
 */
package com.zaltafen.taoparadise.ui.withdraw_certify;

import com.qualerix.baselibrary.mvp.MvpPresenter;

interface WithdrawPresenter extends MvpPresenter<WithdrawView> {
    void submit();
}
