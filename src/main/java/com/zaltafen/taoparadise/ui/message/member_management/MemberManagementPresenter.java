/*
 * Operations the member management screen asks of its presenter: loading the member when created
 * and showing the mute or unmute dialog.
 */
package com.zaltafen.taoparadise.ui.message.member_management;

import com.qualerix.baselibrary.mvp.MvpPresenter;

/**
 * 描述 : 群成员操作presenter
 */
public interface MemberManagementPresenter extends MvpPresenter<MemberManagementView> {
    void onCreate();
    /**显示禁言对话框*/
    void showForbiddenDialog();
}
