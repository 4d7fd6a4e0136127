/*
 * Lets the tab request the confirm dialog, a preview calculation for an entered amount, and a
 * stepped change of that amount.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.add;

import com.qualerix.baselibrary.mvp.tab.TabPresenter;

interface BonusBeansAddPresenter extends TabPresenter<BonusBeansAddView> {

    void showConfirmDialog();

    void calculateBeans(String input);

    void adjustTotal(boolean isAdd, double min, double max, double increaseAmt);
}
