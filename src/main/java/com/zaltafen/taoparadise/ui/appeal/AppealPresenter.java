/*
 * Presenter contract for the appeal screen, bound to AppealView, with one action: submit.
 */
package com.zaltafen.taoparadise.ui.appeal;

import com.qualerix.baselibrary.mvp.MvpPresenter;

interface AppealPresenter extends MvpPresenter<AppealView> {

    void submit();
}
