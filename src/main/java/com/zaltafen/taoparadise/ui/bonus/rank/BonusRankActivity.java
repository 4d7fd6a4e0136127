/*
 * Hosts the tabbed bonus ranking screen. After the base setup, it has the presenter add a channels
 * fragment to the fl_feeds container. It also acts as the view that inflates header layouts when
 * the presenter asks for them.
 */
package com.zaltafen.taoparadise.ui.bonus.rank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route(path = "/app/bonusRank")
public class BonusRankActivity extends BaseMvpActivity<BonusRankPresenter> implements BonusRankView {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bonus_rank;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setTitle(R.string.toolbar_title_bonus_rank)
                .setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.addChannelsFragment(R.id.fl_feeds, getSupportFragmentManager());
    }

    public Context getContext() {
        return this;
    }

    @NonNull
    @Override
    public BonusRankPresenter createPresenter() {
        // The channel type string is passed to the base channel presenter's constructor.
        return new BonusRankPresenter("dividendRecord");
    }

    @Override
    public View creatHeadView(int layoutId) {
        // Inflating against the decor view with attachToRoot set to false lets the layout's root
        // parameters resolve without adding the header to the window. The caller then adds it to a
        // feed list.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        return LayoutInflater.from(this).inflate(layoutId, rootView, false);
    }
}
