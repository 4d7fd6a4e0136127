/*
 * Calls WalletPresenter makes on the wallet screen, including hosting and footer access.
 */
package com.zaltafen.taoparadise.ui.wallet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.qualerix.baselibrary.mvp.MvpView;

interface WalletView extends MvpView {

    void setTotalMoney(String money);

    void setTotalBonus(String bonus);

    FragmentManager getSupportFragmentManager();

    void setTipFooterView(String tip);

    View getTipFooterView();
}
