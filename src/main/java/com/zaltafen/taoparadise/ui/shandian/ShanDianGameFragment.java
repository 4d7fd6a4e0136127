/*
 * Tab page that shows a game web page inside its container, with a spinner, a retry layout for
 * failures and a tips line. It is the view half of ShanDianGamePresenter: the presenter drives
 * showLoading, showNoNetwork, setTips and addWebFragment. Taps on the retry layout call refresh,
 * and taps on the tips call showChargeInfo. Events reaching the tab are passed straight on to the
 * presenter.
 */
package com.zaltafen.taoparadise.ui.shandian;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.TextSetSix;
import com.zaltafen.taoparadise.web.WebFragment;

/**
 * show shandian game
 */
@Route2
public class ShanDianGameFragment extends BaseTabFragment<ShanDianGamePresenter> implements ShanDianGameView {
    @BindView(R.id.loading)
    ProgressBar mLoading;
    @BindView(R.id.layout_loading_fail)
    LinearLayout mNoNetwork;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.tv_tips)
    TextView mTips;

    private WebFragment mWebFragment;

    @Override
    protected ShanDianGamePresenter createPresenter() {
        return new ShanDianGamePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shandian_game;
    }

    @Override
    protected void initLayout(View view) {
        // The failure layout doubles as a retry button that reloads the game list.
        mNoNetwork.setOnClickListener(v -> mPresenter.refresh());
    }

    @OnClick({R.id.tv_tips})
    public void onViewClicked() {
        mPresenter.showChargeInfo();
    }

    @Override
    public void showNoNetwork(boolean show) {
        mNoNetwork.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean show) {
        mLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTips(String tips) {
        // Empty or null tips hide the text view; setText still runs, so any older text is
        // replaced.
        mTips.setVisibility(TextHelper.isEmpty(tips) ? View.GONE : View.VISIBLE);
        mTips.setText(tips);
    }

    @Override
    public void handleReceiveEvent(Event event) {
        getPresenter().handleReceiveEvent(event);
    }

    @Override
    public Fragment getWebFragment() {
        // Null until a web page has been added or found; the presenter checks this to decide
        // whether activating the tab must load the game.
        return mWebFragment;
    }

    @Override
    public void addWebFragment(String url, String referer) {
        // A page restored from saved state already holds its restored web page.
        if (mWebFragment == null) {
            // Looks up the container's current child, so a second web page is not stacked over an
            // existing one; once cached in the field, later calls skip the lookup.
            mWebFragment = (WebFragment) getChildFragmentManager().findFragmentById(R.id.container);
        }
        if (mWebFragment == null) {
            WebChannelBean channelsBean = new WebChannelBean();
            channelsBean.setPayReferer(referer);
            channelsBean.setUrl(url);
            channelsBean.setFrom("tab_game");
            channelsBean.setName(TextSetSix.GAME);

            // The bean carries the url, the pay referer, a fixed "tab_game" source and the GAME
            // name into the new web page.
            mWebFragment = WebFragment.newInstance(channelsBean);
            // Allowing state loss lets a network callback that arrives after the state has been
            // saved still add the page, instead of throwing.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, mWebFragment)
                    .commitAllowingStateLoss();
        }
    }
}
