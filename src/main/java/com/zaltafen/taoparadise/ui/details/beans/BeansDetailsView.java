/*
 * The contract the beans detail presenter and listener use to reach the screen's fragment manager,
 * total text and tip footer.
 */
package com.zaltafen.taoparadise.ui.details.beans;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.qualerix.baselibrary.mvp.MvpView;

public interface BeansDetailsView extends MvpView {

    FragmentManager getSupportFragmentManager();

    void setPowerTotal(String total);

    View getTipFooterView();

    void setTipFooterView(String tip);
}
