/*
 * Binds BonusFragment's annotated fields and click methods to the views of a layout and undoes
 * that on unbind, under ButterKnife's Unbinder contract. The constructor looks each id up in the
 * source view, requires it to exist with the field's type, and stores it in the fragment. For
 * clickable ids it also installs a debouncing listener that calls back into the fragment. Those
 * clickable views are also kept here so unbind can detach their listeners after clearing the
 * fragment's fields, and unbind may run only once.
 */
package com.zaltafen.taoparadise.ui.bonus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BonusFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null means unbind has already run.
     */
    private BonusFragment target;

    /**
     * Every view given a click listener, held so unbind can remove it; the last three ids have no
     * field in the fragment at all.
     */
    private View cumulativeDividendsView;
    private View todayCandyView;
    private View inviteView;
    private View bonusForeverLinkView;
    private View ledouLinkView;
    private View bonusRankView;

    @UiThread
    public BonusFragment_ViewBinding(final BonusFragment target, View source) {
        this.target = target;

        View view;
        target.mIvHeader4 = Utils.findRequiredViewAsType(source, R.id.iv_header_4, "field 'mIvHeader4'", CircleImageView.class);
        target.mIvHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_header_3, "field 'mIvHeader3'", CircleImageView.class);
        target.mIvHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_header_2, "field 'mIvHeader2'", CircleImageView.class);
        target.mIvHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_header_1, "field 'mIvHeader1'", CircleImageView.class);
        target.mBonusCumulativeMoneyTotal = Utils.findRequiredViewAsType(source, R.id.bonus_cumulative_money_total, "field 'mBonusCumulativeMoneyTotal'", TextView.class);
        // Found as a plain View and cast separately because the same view is needed both as the
        // typed field and as the click target.
        view = Utils.findRequiredView(source, R.id.bonus_cumulative_dividends, "field 'mBonusCumulativeDividends' and method 'onViewClicked'");
        target.mBonusCumulativeDividends = Utils.castView(view, R.id.bonus_cumulative_dividends, "field 'mBonusCumulativeDividends'", LinearLayout.class);
        cumulativeDividendsView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a
        // double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBonusTitleTodayCandy = Utils.findRequiredViewAsType(source, R.id.bonus_title_today_candy, "field 'mBonusTitleTodayCandy'", TextView.class);
        target.mBonusTotalCandy = Utils.findRequiredViewAsType(source, R.id.bonus_total_candy, "field 'mBonusTotalCandy'", TextView.class);
        target.mBonusOutputSpeed = Utils.findRequiredViewAsType(source, R.id.bonus_output_speed, "field 'mBonusOutputSpeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bonus_today_candy, "field 'mBonusTodayCandy' and method 'onViewClicked'");
        target.mBonusTodayCandy = Utils.castView(view, R.id.bonus_today_candy, "field 'mBonusTodayCandy'", LinearLayout.class);
        todayCandyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
        target.mBonusForeverAmount = Utils.findRequiredViewAsType(source, R.id.bonus_forever_money_total, "field 'mBonusForeverAmount'", TextView.class);
        target.mBonusTotalBeans = Utils.findRequiredViewAsType(source, R.id.bonus_total_beans, "field 'mBonusTotalBeans'", TextView.class);
        // The invite button is stored as a plain View and routed to the fragment's no-argument
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
        target.mBtnInvite = view;
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mBtnInviteLayout = Utils.findRequiredViewAsType(source, R.id.btn_invite_layout, "field 'mBtnInviteLayout'", FrameLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'",
                SmartRefreshLayout.class);
        // These three entry ids exist only as click targets; nothing is assigned in the fragment.
        view = Utils.findRequiredView(source, R.id.bonus_forever_entry, "method 'onViewClicked'");
        bonusForeverLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bonus_ledou_entry, "method 'onViewClicked'");
        ledouLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bonus_rank_entry, "method 'onViewClicked'");
        bonusRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is nulled on the first call
     * before anything else is cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        BonusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding the old view tree after its view is
        // destroyed.
        target.mIvHeader4 = null;
        target.mIvHeader3 = null;
        target.mIvHeader2 = null;
        target.mIvHeader1 = null;
        target.mBonusCumulativeMoneyTotal = null;
        target.mBonusCumulativeDividends = null;
        target.mBonusTitleTodayCandy = null;
        target.mBonusTotalCandy = null;
        target.mBonusOutputSpeed = null;
        target.mBonusTodayCandy = null;
        target.mContainer = null;
        target.mBonusForeverAmount = null;
        target.mBonusTotalBeans = null;
        target.mBtnInvite = null;
        target.mBtnInviteLayout = null;
        target.mSmartRefreshLayout = null;

        // The anonymous listeners capture the fragment, so each one is detached before the view
        // reference is dropped.
        cumulativeDividendsView.setOnClickListener(null);
        cumulativeDividendsView = null;
        todayCandyView.setOnClickListener(null);
        todayCandyView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        bonusForeverLinkView.setOnClickListener(null);
        bonusForeverLinkView = null;
        ledouLinkView.setOnClickListener(null);
        ledouLinkView = null;
        bonusRankView.setOnClickListener(null);
        bonusRankView = null;
    }
}
