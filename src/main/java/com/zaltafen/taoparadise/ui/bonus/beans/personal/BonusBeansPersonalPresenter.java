/*
 * Presenter contract for the personal bonus tab; it adds nothing to TabPresenter except tying it
 * to BonusBeansPersonalView.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.personal;

import com.qualerix.baselibrary.mvp.tab.TabPresenter;

interface BonusBeansPersonalPresenter extends TabPresenter<BonusBeansPersonalView> {
}
