/*
 * Contract for the friends screen's two stat labels, each set as ready-made text.
 */
package com.zaltafen.taoparadise.ui.friends;

import com.qualerix.baselibrary.mvp.MvpView;

public interface MyFriendsView extends MvpView {
    void setFriendsSpeed(String speed);
    void setFriendsBeansGroup(String num);
}
