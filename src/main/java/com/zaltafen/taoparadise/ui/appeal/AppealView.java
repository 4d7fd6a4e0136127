/*
 * Form values the appeal presenter reads from the screen, plus finish to close it after a
 * successful submit.
 */
package com.zaltafen.taoparadise.ui.appeal;

import com.qualerix.baselibrary.mvp.MvpView;

import java.util.List;

interface AppealView extends MvpView {

    String getId();
    String getWeChat();
    String getReason();
    List<String> getPicturePathList();
    void finish();

}
