/*
 * Fills the activity's six view fields by id from a root view and clears them again on unbind. The
 * constructor looks up every id with Butterknife's required lookups, which throw when a view is
 * missing or has the wrong type. unbind works only once: the second call fails at the null check.
 */
package com.zaltafen.taoparadise.ui.details.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class HelpBonusRecordActivity_ViewBinding implements Unbinder {
    private HelpBonusRecordActivity target;

    @UiThread
    public HelpBonusRecordActivity_ViewBinding(HelpBonusRecordActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the view cannot be found or
        // cast.
        target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
        target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
        target.mBtnInvite = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite'");
        target.mAmountTotal = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'mAmountTotal'", TextView.class);
        target.mUserCount = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'mUserCount'", TextView.class);
        target.mAddBonusTimes = Utils.findRequiredViewAsType(source, R.id.add_bonus_times, "field 'mAddBonusTimes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpBonusRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind hit the
        // IllegalStateException above.
        this.target = null;

        target.mTvContent1 = null;
        target.mTvContent2 = null;
        target.mBtnInvite = null;
        target.mAmountTotal = null;
        target.mUserCount = null;
        target.mAddBonusTimes = null;
    }
}
