/*
 * Package-private contract giving the presenter the typed invitation code and the host activity
 * for hiding the keyboard.
 */
package com.zaltafen.taoparadise.ui.invitation;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.MvpView;

interface InvitationView extends MvpView {

    String getInvitationCode();

    FragmentActivity getActivity();

}
