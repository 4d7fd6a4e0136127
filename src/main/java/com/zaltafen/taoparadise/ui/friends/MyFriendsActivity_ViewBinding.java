/*
 * Fills the activity's two stat labels by id from a root view and clears them on unbind. Required
 * lookups throw if a view is missing or is not a TextView. A second unbind throws because target
 * is already null.
 */
package com.zaltafen.taoparadise.ui.friends;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class MyFriendsActivity_ViewBinding implements Unbinder {
    private MyFriendsActivity target;

    @UiThread
    public MyFriendsActivity_ViewBinding(MyFriendsActivity target, View source) {
        this.target = target;

        target.mFriendsSpeed = Utils.findRequiredViewAsType(source, R.id.friendsSpeed, "field 'mFriendsSpeed'", TextView.class);
        target.mFriendsBeansGroup = Utils.findRequiredViewAsType(source, R.id.friendsBeansGroup, "field 'mFriendsBeansGroup'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.mFriendsSpeed = null;
        target.mFriendsBeansGroup = null;
    }
}
