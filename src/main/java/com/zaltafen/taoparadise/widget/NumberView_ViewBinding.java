/*
 * Implements ButterKnife's Unbinder for NumberView: the constructor finds the three TextViews by
 * id under source and stores them in the target's fields, and unbind clears those fields.
 */
package com.zaltafen.taoparadise.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class NumberView_ViewBinding implements Unbinder {
    private NumberView target;

    @UiThread
    public NumberView_ViewBinding(NumberView target) {
        // With one argument the view itself is the source searched for the child views.
        this(target, target);
    }

    @UiThread
    public NumberView_ViewBinding(NumberView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        target.mTvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'mTvLast'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NumberView target = this.target;
        // Clearing the target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFirst = null;
        target.mTvSecond = null;
        target.mTvLast = null;
    }
}
