/*
 * Shows one feed list in the fl_feeds container under a titled toolbar, with the feed fragment
 * owned by the presenter that createPresenter builds. onCreate runs the base setup, then has the
 * presenter attach the feed and turns paging off. Each event the activity receives goes through
 * the base handling first and is then passed to the presenter.
 */
package com.zaltafen.taoparadise.ui.bonus.machine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route2
@Route(path = "/app/dividendMill")
public class MyMachineActivity extends BaseMvpActivity<MyMachinePresenter> implements MvpView {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dividend_mill;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.toolbar_title_element_dividend_mill).setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is placed into the fl_feeds container through this activity's fragment
        // manager, and the string key is passed to the presenter as it stands.
        mPresenter.attachFeedsFragment(R.id.fl_feeds, "element_dividend", getSupportFragmentManager());
        // With paging off, the list shows only what the first load or a later refresh returns.
        mPresenter.getFragment().setLoadMoreEnable(false);
    }


    @Override
    public MyMachinePresenter createPresenter() {
        return new MyMachinePresenter();
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        // The base class handles the event first, and then the presenter can refresh the list for
        // its own event codes.
        mPresenter.handleReceiveEvent(event);
    }
}
