/*
 * View contract for the machine screen; the presenter calls setBaseSpeed with the speed text to
 * show.
 */
package com.zaltafen.taoparadise.ui.bonus.candy;

import com.qualerix.baselibrary.mvp.MvpView;

public interface MyCandyView extends MvpView {
    void setBaseSpeed(String baseSpeed);
}
