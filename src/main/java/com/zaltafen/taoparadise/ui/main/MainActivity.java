/*
 * Main screen that builds the bottom tab bar from TabProvider's list and shows one BaseTabFragment
 * per tab in the content container. Fragments are created on first use and found again by the tag
 * prefix plus the tab index, so the fragment manager holds them rather than a field; a switch
 * hides the others and sets each fragment's active flag. Routing extras are injected in
 * onResumeFragments, which picks the starting tab, passes a sub-tab to the chosen fragment and
 * opens a push link, then clears those extras so each acts once. A second listener reports every
 * tab switch with the time spent on the previous tab.
 */
package com.zaltafen.taoparadise.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.baselibrary.base.fragment.BaseMvpFragment;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.common.PrefsManager;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.adsdk.AdManager;
import com.lordara.newssdk.NewsSdk;
import com.lordara.videosdk.VideoSdk;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.bean.channel.BottomTabBean;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.tabs.TabProvider;
import com.zaltafen.taoparadise.tabs.TabProviderImpl;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.schema.LoginState;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.SureDialog;

import java.util.ArrayList;
import java.util.List;

@Route2
@Route(path = "/app/main")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    public static final String FRAGMENT_NAME = "name";

    public static final String INTENT_KEY_SUBTAB = "subTab";

    /**
     * The five autowired fields are refilled from intent extras of the same names each time
     * onResumeFragments runs.
     */
    @Autowired(name = "tab")
    public String mTabFrom;

    @Autowired(name = "isLogin")
    public boolean mIsLogin;

    @Autowired(name = "subTab")
    public String mSubTab;

    @Autowired(name = "title")
    public String mPushTitle;

    @Autowired(name = "url")
    public String mPushUrl;
    /**
     * 底部Tabs
     */
    private TabLayout mBottomTabLayout;
    /**
     * mBottomTabs and mBadgeViews are parallel lists: the badge at index i belongs to the tab at
     * i, which is also position i in the TabLayout.
     */
    private List<BottomTabBean> mBottomTabs;
    private List<BadgeView> mBadgeViews;
    private TabProvider mBottomTabModel = TabProviderImpl.getInstance();
    /**
     * Fragments are tagged tab_0, tab_1 and so on, so the fragment manager can still find them
     * after the activity is recreated.
     */
    public static final String FRAGMENT_TAG_PREFIX = "tab_";
    private BadgeView mMessageBadgeView;
    /**
     * Time of the back press that last showed the exit hint; it starts at zero, so the first press
     * always shows the hint.
     */
    private long mLastBackPressedTime;
    /**
     * Start of the stay on the current tab. It is set in onCreate and after each reported switch,
     * and report measures the stay from it.
     */
    private long mStartTime;
    /**
     * Two back presses within this many milliseconds send the task to the background.
     */
    private static final long MAX_PRESS_BACK_INTERVAL = 2000;
    /**
     * Name of the tab most recently unselected, used as the from value of the next report; it is
     * null until a tab is first unselected.
     */
    private String preTabName;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setToolbarGone(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBottomTabLayout = findViewById(R.id.tab_layout);
        mBottomTabs = mBottomTabModel.getBottomTabs(this);
        mBadgeViews = new ArrayList<>(mBottomTabs.size());
        // The report listener is added only after addTabs, so the TabLayout's automatic selection
        // of the first added tab is not reported. The switch listener is attached later, in
        // onResumeFragments, so adding tabs does not create fragments.
        addTabs();
        mBottomTabLayout.addOnTabSelectedListener(mReportListener);
        mStartTime = System.currentTimeMillis();
        mPresenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomTabLayout != null) {
            // Both listeners are anonymous inner classes that refer to this activity, and
            // detaching them ends the tab bar's references to them.
            mBottomTabLayout.removeOnTabSelectedListener(mSwitchFragmentListener);
            mBottomTabLayout.removeOnTabSelectedListener(mReportListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a user is logged in, the user id is passed to the ad, news and video SDK
        // singletons on every resume, so a login made on another screen reaches them when this
        // screen returns.
        if (UserManager.getInstance().isLoggedIn()) {
            AdManager.getInstance().setUserId(UserManager.getInstance().getUserInfo().getId());
            NewsSdk.getInstance().setUserId(UserManager.getInstance().getUserInfo().getId());
            VideoSdk.getInstance().setUserId(UserManager.getInstance().getUserInfo().getId());
        }
        // The shared login-state flag is cleared on every resume, whether or not a user is logged
        // in.
        LoginState.getInstance().setLoggedIn(false);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Injection runs on every fragment resume, so extras from an intent passed to onNewIntent
        // are read as well.
        ARouter.getInstance().inject(this);
        // 默认选中的tab索引
        mBottomTabLayout.removeOnTabSelectedListener(mSwitchFragmentListener);
        // The switch listener is detached while the starting tab is chosen, so tab.select() does
        // not also call showFragment, and showFragment runs once below for the chosen index. The
        // report listener stays attached, so a routed switch is still reported. With no tab extra,
        // or no tab whose from value matches it, the current position is kept; a tab extra equal
        // to the third tab's from value gives selectTab 2.
        int selectTab = mBottomTabLayout.getSelectedTabPosition();
        if (!TextUtils.isEmpty(mTabFrom)) {
            for (int i = 0; i < mBottomTabs.size(); i++) {
                BottomTabBean b = mBottomTabs.get(i);
                if (b == null) {
                    continue;
                }
                String from = b.getFrom();
                if (TextUtils.isEmpty(from)) {
                    continue;
                }
                if (from.equals(mTabFrom)) {
                    TabLayout.Tab tab = mBottomTabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.select();
                    }
                    selectTab = i;
                    break;
                }
            }
        }
        mBottomTabLayout.addOnTabSelectedListener(mSwitchFragmentListener);
        showFragment(selectTab);
        // Clearing the tab extra makes the next resume, for example returning from another screen,
        // keep the user's current tab instead of jumping back.
        if (getIntent() != null) {
            mTabFrom = null;
            getIntent().removeExtra("tab");
        }
        toPushDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 这里重写onNewIntent ，意图是为了接收老的Activity实例，获取新的数据源setIntent(intent)，若不进行setIntent(intent),那么getIntent()获取得到的还是老的intent
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 页面不可见时取消当前Fragment的active状态
        BaseTabFragment tabFragment = findTabFragment(mBottomTabLayout.getSelectedTabPosition());
        if (tabFragment != null) {
            tabFragment.setActive(false);
        }
    }

    @Override
    public BadgeView getMessageBadgeView() {
        return mMessageBadgeView;
    }

    @Override
    @NonNull
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * 新建底部导航的tab栏
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addTabs() {
        for (int i = 0; i < mBottomTabs.size(); i++) {
            BottomTabBean tab = mBottomTabs.get(i);
            View view = newTabView(mBottomTabLayout, tab, i);
            TabLayout.Tab newTab = mBottomTabLayout.newTab();
            newTab.setCustomView(view);
            mBottomTabLayout.addTab(newTab);
            String encodeUrl = tab.getFrom();
            // The bonus tab always, and the mall tab only when mIsLogin is true, consumes touches
            // while checkLogin returns false, so the tab cannot be selected until the login check
            // passes.
            if("bonus".equals(encodeUrl)||("mall".equals(encodeUrl)&&mIsLogin)){
                view.setOnTouchListener((v, event) -> {
                    if (!UserManager.getInstance().checkLogin()) {
                        return true;
                    } else
                        return false;
                });
            }
            // One badge per tab, attached to that tab's custom view and added in tab order; a tab
            // whose from value is message also has its badge kept for getMessageBadgeView.
            BadgeView badgeView = new BadgeView(this);
            badgeView.setTargetView(view);
            badgeView.setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            badgeView.setBadgeMargin(15, 2, 0, 0);
            mBadgeViews.add(badgeView);
            if ("message".equals(encodeUrl)) {
                mMessageBadgeView = badgeView;
            }
        }
    }

    /**
     * Attached in onResumeFragments. Selecting a tab shows its fragment, and reselecting it asks
     * the fragment's presenter to refresh.
     */
    private TabLayout.OnTabSelectedListener mSwitchFragmentListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showFragment(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            refreshFragment(tab.getPosition());
        }
    };

    /**
     * On a switch, the TabLayout calls onTabUnselected for the old tab before onTabSelected for
     * the new one, so preTabName already names the old tab when the report is sent.
     */
    private TabLayout.OnTabSelectedListener mReportListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            preTabName = mBottomTabs.get(position).getName();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            String to = mBottomTabs.get(position).getName();
            report(preTabName, to);
            mStartTime = System.currentTimeMillis();
        }
    };

    @Override
    public void onBackPressed() {
        long currentBackPressedTime = System.currentTimeMillis();
        // For example, presses at 10,000 and 11,500 ms are 1,500 apart, so the second one moves
        // the task back. A press at 12,500 after one at 10,000 is 2,500 apart, so it only shows
        // the hint again and becomes the new reference time.
        long backPressedInterval = currentBackPressedTime - mLastBackPressedTime;
        if (backPressedInterval > MAX_PRESS_BACK_INTERVAL) {
            ToastUtils.showToastRes(R.string.shl_press_back_to_exit);
            mLastBackPressedTime = currentBackPressedTime;
        } else {
            // The task goes to the background and the activity is not finished.
            moveTaskToBack(true);
        }
    }

    @Override
    public BaseTabFragment findTabFragment(String from) {
        // The loop does not stop at a match, so when several tabs share a from value the last one
        // wins; no match, or no tab list yet, gives null.
        int index = -1;
        if (mBottomTabs != null) {
            for (int i = 0; i < mBottomTabs.size(); i++) {
                if (mBottomTabs.get(i).getFrom().equals(from)) {
                    index = i;
                }
            }
        }
        if (index == -1) {
            return null;
        }
        return findTabFragment(index);
    }

    @Override
    public FragmentActivity getContext() {
        return this;
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        mPresenter.handleReceiveEvent(event);
    }

    /**
     * tab切换上报：切换事件及在上一个tab的停留时长
     */
    private void report(String f, String t) {
        // The stay is measured from mStartTime, which the caller resets right after this returns.
        // Event 320001 records the from and to pair, and 320002 records the same pair plus the
        // stay d in milliseconds.
        long d = System.currentTimeMillis() - mStartTime;
        ReportHelper.reportEvent(320001, "f", f, "t", t);
        ReportHelper.reportEvent(320002, "f", f, "t", t, "d", d);
    }

    /**
     * tab选中切页
     */
    private void showFragment(int index) {
        // One transaction covers every tab: the chosen fragment is added on first use or shown,
        // every other fragment that is added and visible is hidden, and all active flags are set
        // to match.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mBottomTabs.size(); i++) {
            BaseTabFragment fragment = findTabFragment(i);
            if (index == i) {
                //选中的fragment
                if (fragment == null) {
                    fragment = createFragment(i);
                    if (fragment != null) {
                        fragmentTransaction.add(R.id.content, fragment, FRAGMENT_TAG_PREFIX + i);
                    }
                } else {
                    fragmentTransaction.show(fragment);
                }
                // A pending sub-tab is merged into the chosen fragment's arguments, then cleared
                // from the field and from the intent, so it is applied only once.
                if (!TextUtils.isEmpty(mSubTab) && fragment != null) {
                    Bundle arguments = fragment.getArguments();
                    if (arguments == null) {
                        arguments = new Bundle();
                    }
                    arguments.putString(INTENT_KEY_SUBTAB, mSubTab);
                    fragment.setArguments(arguments);
                    if (getIntent() != null) {
                        mSubTab = null;
                        getIntent().removeExtra(INTENT_KEY_SUBTAB);
                    }
                }
                //设置fragment active状态
                if (fragment != null) {
                    fragment.setActive(true);
                }

            } else {
                //不显示的fragment
                if (fragment != null) {
                    if (fragment.isAdded() && !fragment.isHidden()) {
                        fragmentTransaction.hide(fragment);
                    }
                    //设置fragment active状态
                    fragment.setActive(false);
                }
            }
        }
        // commitNowAllowingStateLoss applies the changes at once, so a later lookup by tag finds a
        // fragment just added, and it does not throw if state has already been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    //重复点击tab时刷新
    private void refreshFragment(int index) {
        // Only a fragment built on BaseMvpFragment whose presenter is a TabPresenter is refreshed;
        // for any other fragment a reselection does nothing.
        Fragment f = findTabFragment(index);
        if (f != null && f instanceof BaseMvpFragment) {
            Object p = ((BaseMvpFragment) f).getPresenter();
            if (p != null && p instanceof com.qualerix.baselibrary.mvp.tab.TabPresenter)
                ((com.qualerix.baselibrary.mvp.tab.TabPresenter) p).refresh();
        }
    }

    /**
     * 根据index获取fragment,若无则创建
     *
     * @param index tab index
     * @return fragment
     */
    private BaseTabFragment createFragment(int index) {
        // Returns the existing fragment for the index if there is one. Otherwise it creates the
        // tab's fragment class through its no-argument constructor and returns null if that fails.
        BaseTabFragment fragment = findTabFragment(index);
        BottomTabBean tab = mBottomTabs.get(index);
        if (fragment == null && tab != null) {
            try {
                fragment = (BaseTabFragment) tab.getFragmentClass().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fragment == null) {
                return null;
            }
            // A new fragment receives the tab name, the whole tab bean and an in_channel flag of
            // false as arguments, plus the badge at the same index.
            Bundle b = new Bundle();
            b.putString(FRAGMENT_NAME, tab.getName());
            b.putParcelable("channels_bean", tab);
            b.putBoolean("in_channel", false);
            fragment.setArguments(b);
            fragment.setBadgeView(mBadgeViews.get(index));
        }
        return fragment;
    }

    @Nullable
    private BaseTabFragment findTabFragment(int index) {
        // Lookup is by tag alone, so a fragment of another type under that tag gives null.
        String tag = FRAGMENT_TAG_PREFIX + index;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof BaseTabFragment) {
            return (BaseTabFragment) fragment;
        }
        return null;
    }

    private View newTabView(ViewGroup parent, BottomTabBean tab, int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_tab_item, parent, false);
        ImageView tabIcon = view.findViewById(R.id.icon);
        TextView tabText = view.findViewById(R.id.text);
        tabText.setText(tab.getName());
        // The icon is loaded through the presenter, so mPresenter must already exist when addTabs
        // runs in onCreate.
        mPresenter.loadTabIcon(tab, tabIcon);
        return view;
    }

    private void toPushDetail() {
        if (!TextUtils.isEmpty(mPushUrl)) {
            // Removing the url extra makes the next injection set mPushUrl to null, so the link is
            // opened only once.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mPushUrl)));
            getIntent().removeExtra("url");
        }
    }

    /**
     * Shows a reward dialog through AdDialogManager with the given title and value; touching
     * outside does not close it, and it cannot be cancelled. The main button dismisses it and
     * opens the ore machine basic task page. The view with id btn dismisses it and stores true
     * under a key made of the user id followed by exchangeDialogNoHint.
     */
    public void showDialog4GivingMill(String title, String value) {
        AdDialogManager.getInstance().showDialog(new SureDialog.Builder(this)
                .setView(R.layout.dialog_bonus_redenvelope, (dialog1, itemView) -> {
                    ImageView head = itemView.findViewById(R.id.head);
                    head.setImageResource(R.drawable.bg_red_packet);
                    TextView titleView = itemView.findViewById(R.id.title);
                    TextView m = itemView.findViewById(R.id.m);
                    titleView.setText(title);
                    m.setText(value);
                    TextView btn = itemView.findViewById(R.id.btn);
                    btn.setOnClickListener(view -> {
                        dialog1.dismissAllowingStateLoss();
                        PrefsManager.getInstance(AppContext.getContext()).put(UserManager.getInstance().getUserInfo().getId() + "exchangeDialogNoHint", true);
                    });
                })
                .setCanceledOnTouchOutside(false)
                .setBtnText(R.string.go_to_ore_machine_basic_task)
                .setCancelable(false)
                .setBtnClickListener((dialog1, v) -> {
                    dialog1.dismissAllowingStateLoss();
                    RouteNavigator.openWebUrl(UrlConfig.getOreMachineBasicUrl());
                }));
    }
}
