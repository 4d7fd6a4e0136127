/*
 * Lets the ranking presenter have its screen inflate header layouts by resource id.
 */
package com.zaltafen.taoparadise.ui.bonus.rank;

import android.view.View;

import com.qualerix.baselibrary.mvp.MvpView;

public interface BonusRankView extends MvpView {
    View creatHeadView(int res);
}
