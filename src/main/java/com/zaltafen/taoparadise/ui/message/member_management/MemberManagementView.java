/*
 * Contract the member management presenter uses to read the group and account ids and to show the
 * member's info and mute state.
 */
package com.zaltafen.taoparadise.ui.message.member_management;

import com.qualerix.baselibrary.mvp.MvpView;
import com.zaltafen.taoparadise.bean.ForbiddenInfoBean;

/**
 * 描述 : 群成员操作view
 */
public interface MemberManagementView extends MvpView {
    void setForbidden(boolean forbidden);

    void setInfo(ForbiddenInfoBean info);

    String getGroupId();

    String getAccountId();
}
