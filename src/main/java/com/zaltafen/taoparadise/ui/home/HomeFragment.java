/*
 * Builds a tabbed home screen with one child page per channel. The presenter supplies the channel
 * list, and addFragments creates each channel's fragment and stores it in the presenter's tab
 * list. That list is then the only source that the pager adapter, page selection and active-state
 * changes read. initLayout must add the fragments before setting the adapter, and must set the
 * adapter before linking the TabLayout, because the tabs are built from the adapter's count.
 * Selecting a tab restyles the tab text, indicator, background and status-bar font, depending on
 * whether it is the home tab.
 */
package com.zaltafen.taoparadise.ui.home;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.baselibrary.widget.ShapeIndicatorView;
import com.qualerix.commonlibrary.bean.Event;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.ui.main.BaseImmersionFragment;

import java.util.List;

public class HomeFragment extends BaseImmersionFragment<HomePresenter> implements HomeView {

    /**
     * Argument key that holds the channel's index i in the channel list.
     */
    public static final String TAB_INDEX = "tab_index";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.status_bar_view)
    View mStatusBarView;
    @BindView(R.id.shape_indicator_view)
    ShapeIndicatorView mShapeIndicatorView;

    /**
     * Set by the tab-selected listener and read by initImmersionBar: false (light font) for the
     * home tab, true for every other tab.
     */
    private boolean isDarkFont;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_parent_tab;
    }

    @Override
    public void initImmersionBar() {
        // Content draws under the status bar because fitsSystemWindows is false, and
        // mStatusBarView fills that space; this runs again after each tab selection so the font
        // colour follows isDarkFont.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(isDarkFont)
                .init();
    }

    @Override
    protected void initLayout(View view) {
        // Sizes the placeholder view to the status bar height.
        ImmersionBar.setStatusBarView(this, mStatusBarView);
        addFragments();
        // The adapter's getCount reads the tab list, so addFragments must have run first.
        initViewpager();
        // setupWithViewPager inside creates one tab per adapter page, so this must follow
        // initViewpager.
        initTabLayout();
        mShapeIndicatorView.setupWithTabLayout(mTabLayout);
        mShapeIndicatorView.setupWithViewPager(mViewpager);
        // The pager starts on item 0, so this activates the first page.
        setActive(true);
    }

    @Override
    public void selectTab(int index) {
        // getTabAt returns null for an out-of-range index, so the presenter's -1 (no sub-tab
        // requested) selects nothing.
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    private void addFragments() {
        List<ChannelBean> channelBeans = mPresenter.getChannels();
        for (int i = 0; i < channelBeans.size(); i++) {
            ChannelBean channelBean = channelBeans.get(i);
            // A channel with no fragment class, or whose class fails to instantiate, is skipped,
            // so the tab list can be shorter than the channel list.
            Fragment fragment = null;
            if (channelBean.getFragment() != null) {
                Class fragmentClass = channelBean.getFragment();
                try {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // printed and leaves fragment null.
                    fragment = (Fragment) fragmentClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fragment != null) {
                Bundle bundle = new Bundle();
                bundle.putInt(TAB_INDEX, i);
                bundle.putString("channels_name", channelBean.getName());
                bundle.putParcelable("channels_bean", channelBean);
                bundle.putBoolean("in_channel", true);
                fragment.setArguments(bundle);
                // The order of additions is the page order used by the adapter and by
                // getTabFragment.
                mPresenter.getTabFragments().add((TabView) fragment);
            }
        }
    }

    private void initViewpager() {
        // getItem hands back the instance already in the presenter's list instead of building a
        // new one, using the child fragment manager of this fragment.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return mPresenter.getTabFragments().size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return getTabFragment(position);
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Activates only the selected page and deactivates all others; entries that are
                // not BaseTabFragment are passed over.
                for (int i = 0; i < mPresenter.getTabFragments().size(); i++) {
                    BaseTabFragment fragment = getTabFragment(i);
                    if (fragment != null) {
                        if (i == position) {
                            fragment.setActive(true);
                        } else {
                            fragment.setActive(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTabLayout() {
        mTabLayout.setupWithViewPager(mViewpager);
        int tabCount = mTabLayout.getTabCount();
        // Replaces each tab's default view with a TextView whose text comes from the channel at
        // the same position.
        for (int i = 0; i < tabCount; i++) {
            addTabView(mTabLayout.getTabAt(i), i);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                // The home tab is recognised by its text matching the tab_home string. It gets
                // white selected text, the white indicator, a transparent bar and a light
                // status-bar font. Any other tab gets dark text, the default indicator, a white
                // bar and a dark font.
                if (getString(R.string.tab_home).equals(textView.getText())) {
                    isDarkFont = false;
                    textView.setTextColor(new ColorStateList(new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{}
                    }, new int[]{
                            ContextCompat.getColor(getContext(), R.color.white),
                            ContextCompat.getColor(getContext(), R.color.color_666666)
                    }));
                    mShapeIndicatorView.setBgIndicator(R.drawable.bg_home_indicator_white);
                    mTabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                } else {
                    isDarkFont = true;
                    textView.setTextColor(new ColorStateList(new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{}
                    }, new int[]{
                            ContextCompat.getColor(getContext(), R.color.color_333333),
                            ContextCompat.getColor(getContext(), R.color.color_666666)
                    }));
                    mTabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.color_333333),
                            ContextCompat.getColor(getContext(), R.color.color_666666));
                    mShapeIndicatorView.setBgIndicator(R.drawable.bg_home_indicator);
                    mTabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                // Keeps the pager on the chosen tab; an actual page change then runs
                // onPageSelected and updates the pages' active states.
                mViewpager.setCurrentItem(tab.getPosition());
                // Reapplies the status bar so the isDarkFont just set takes effect.
                initImmersionBar();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        // mViewpager is null until views are bound, so an early call only reaches the superclass;
        // after that only the current page receives the flag.
        if (mViewpager != null) {
            BaseTabFragment fragment = getTabFragment(mViewpager.getCurrentItem());
            if (fragment != null) {
                fragment.setActive(active);
            }
        }
    }

    /**
     * Returns null when the list is null, when position is past the end (for example 3 with three
     * tabs), or when the entry is not a BaseTabFragment.
     */
    private BaseTabFragment getTabFragment(int position) {
        if (mPresenter.getTabFragments() != null && position < mPresenter.getTabFragments().size()) {
            TabView fragment = mPresenter.getTabFragments().get(position);
            if (fragment instanceof BaseTabFragment) {
                return ((BaseTabFragment) fragment);
            }
        }
        return null;
    }

    private void addTabView(TabLayout.Tab tab, int position) {
        TextView childView = newTabView();
        if (tab != null) {
            tab.setCustomView(childView);
            TextView textView = (TextView) tab.getCustomView();
            textView.setText(mPresenter.getChannels().get(position).getName());
            // Initial colours match the home style: white when selected, grey otherwise, at 18 sp.
            textView.setTextColor(new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{}
            }, new int[]{
                    ContextCompat.getColor(getContext(), R.color.white),
                    ContextCompat.getColor(getContext(), R.color.color_666666)
            }));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    private TextView newTabView() {
        return new TextView(getContext());
    }

    @Override
    protected void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
    }

}
