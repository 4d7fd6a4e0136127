/*
 * View contract that lets the search presenter build its header and show messages.
 */
package com.zaltafen.taoparadise.ui.friends.serch;

import android.view.View;

import com.qualerix.baselibrary.mvp.MvpView;

public interface SerchFriendsView extends MvpView {

    View creatHeadView(int mResId);

    void showToast(int resid);

}
