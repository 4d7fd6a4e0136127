/*
 * Tab page that wraps a WebFragment built from the "channels_bean" parcelable in its arguments.
 * initLayout adds the page to the container each time the layout is set up. The presenter it
 * creates, ShopPresenter, leaves every tab callback empty, so the web page alone fills this tab.
 */
package com.zaltafen.taoparadise.ui.shop;

import android.view.View;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.feed.bean.channel.BaseTabBean;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.web.WebFragment;

public class ShopFragment extends BaseTabFragment<ShopView> implements TabView {

    private void addWebFragment() {
        // Precondition: the arguments must be set and hold a BaseTabBean under "channels_bean";
        // getArguments is used without a check.
        WebFragment webFragment =
                WebFragment.newInstance((BaseTabBean) getArguments().getParcelable("channels_bean"));
        getChildFragmentManager().beginTransaction()
                .add(R.id.container, webFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected ShopView createPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initLayout(View view) {
        addWebFragment();
    }
}
