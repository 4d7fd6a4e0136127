/*
 * Methods the candy presenter calls on its screen: setters for the total, address, output and
 * footer tip, plus lookups for the fragment manager and the footer view.
 */
package com.zaltafen.taoparadise.ui.details.candy.info;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.qualerix.baselibrary.mvp.MvpView;

public interface CandyInfoView extends MvpView {
    FragmentManager getSupportFragmentManager();
    void setCandyTotal(String candyTotal);

    void setAddress(String address);

    void setCandyOutput(String candyOutput);

    void setTipFooterView(String tips);

    View getTipFooterView();
}
