/*
 * Shows a row of channel tabs above a swipeable pager with one feed page per channel, and keeps
 * the two in step with the presenter's notion of the selected channel. initLayout builds
 * everything in a fixed order: look up the views, create the feed fragments, attach the pager
 * adapter, style the tabs, wire the listeners, then bold the first tab. The presenter owns the
 * channel list and the list of feed pages, and the adapter reads that list directly. A
 * ChannelListCallbacks object, if set, supplies the channels, tab styling, feed data sources and
 * per-page hooks. Scroll state changes deselect and then reselect the channel, and reselecting a
 * tab refreshes its feed.
 */
package com.qualerix.baselibrary.feed.ui.channel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.R;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.bean.channel.ImageConfig;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.baselibrary.widget.ScrollViewPage;
import com.qualerix.baselibrary.widget.ShapeIndicatorView;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelsFragment extends BaseTabFragment<ChannelsPresenter> implements ChannelTabsView {

	public final static String TAG = ChannelsFragment.class.getSimpleName();

	/**
	 * Argument key for the origin name given to newInstance; also used as a saved-state key.
	 */
	public final static String TAB_NAME = "tab_name";
	/**
	 * Saved-state key for channelBeans, written in onSaveInstanceState and read back in onCreate.
	 */
	public final static String CHANNELS = "channels";
	/**
	 * Argument key holding each child fragment's index in the channel list.
	 */
	public final static String TAB_INDEX = "tab_index";
	public final static int THRESHOLD_WEB = 2000;
	/**
	 * Tab count at or below which addTabView builds tabs in fixed mode, using TabConfig padding
	 * instead of the 10dp scroll padding.
	 */
	public final static int FIX_MODE_LENGTH = 4;
	/**
	 * Filled in createPresenter from the callbacks, or restored from saved state. initTabLayout
	 * also uses it to decide whether the tab row is shown.
	 */
	private List<ChannelBean> channelBeans;

	private TabLayout mTabLayout;
	private ScrollViewPage mViewPager;

	private String mFromName;
	private PagerAdapter mPagerAdapter;
	private ChannelPageListener mOnTabSelectedListener;
	private ChannelListCallbacks mAddChannelsListener;

	/**
	 * Side padding in pixels for tab views when the tabs scroll.
	 */
	private int mDp_10 = DensityUtils.dp2px(10.0F);
	private View mTabRoot;
	private ShapeIndicatorView mShapeIndicatorView;
	private View mTabDivider;
	/**
	 * When set, it takes over tab-view clicks, and the tab is no longer selected directly.
	 */
	private TabViewListener mTabOnClickListener;


	/**
	 * Creates one child fragment per channel from the channel's fragment class, using its
	 * no-argument constructor. A channel with no class, or one whose instantiation throws, gets no
	 * page, so the presenter's feed list holds only the fragments that were created. Every created
	 * fragment is cast to TabView, so it must implement it.
	 */
	private void addFragments() {

		// Without a presenter there is no channel list, so no pages are built.
		if (mPresenter == null) {
			return;
		}

		List<ChannelBean> channels = mPresenter.getChannels();

		for (int i = 0; i < channels.size(); i++) {
			ChannelBean item = channels.get(i);
			Fragment fragment = null;
			if (item.getFragment() != null) {
				Class<? extends Fragment> cls = (Class<? extends Fragment>) item.getFragment();
				try {
					fragment = cls.newInstance();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (fragment != null) {
				// TAB_INDEX is the channel index i, which is not always the page's position in the
				// feed list.
				Bundle bundle = new Bundle();
				bundle.putInt(TAB_INDEX, i);
				bundle.putString("channels_name", item.getName());
				bundle.putParcelable("channels_bean", item);
				bundle.putBoolean("in_channel", true);
				fragment.setArguments(bundle);
				TabView tabView = (TabView) fragment;
				setFeedsFragmentListener(i, tabView);

				// The pager adapter serves pages straight from this list, so it must be filled
				// before initViewPager sets the adapter.
				mPresenter.getFeedPresenters().add(tabView);
			}
		}
		// Data sources are built from the full channel list, including channels that produced no
		// page.
		if (mAddChannelsListener != null) {
			mPresenter.bindFeedsDataSources(mAddChannelsListener.buildFeedDataSources(channels));
		}
	}

	/**
	 * Replaces each tab's view with a custom one. The built-in channel tab view is used when no
	 * layout resource is set; otherwise the configured layout is inflated and handed to the
	 * customizer. This runs after setupWithViewPager has created the tabs. Example: with 6 tabs,
	 * fixMode is false, so newTabView uses 10dp side padding.
	 */
	private void addTabView(TabConfig tabConfig) {
		int count = mTabLayout.getTabCount();
		boolean fixMode = (count <= FIX_MODE_LENGTH);
		for (int i = 0; i < count; i++) {
			final int position = i;
			// A tab with no matching channel keeps its default view and click handling.
			ChannelBean channelBean = mPresenter.getChannel(position);
			if (channelBean != null) {
				final TabLayout.Tab tab = mTabLayout.getTabAt(position);
				View tabView = null;
				if (tabConfig.tabViewLayoutRes == 0) {
					tabView = newTabView(channelBean, tabConfig, position, fixMode);
				} else {
					tabView = LayoutInflater.from(getActivity()).inflate(tabConfig.tabViewLayoutRes, tabConfig.tabLayout, false);
					if (tabConfig.tabViewCustomizer != null) {
						tabConfig.tabViewCustomizer.customizeTabView(tabView, channelBean, count, position);
					}
				}
				if (tab != null) {
					tab.setCustomView(tabView);
				}
				// The click goes to the TabViewListener if one is set, and that listener decides
				// whether to select. Otherwise the tab is selected directly.
				tabView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mTabOnClickListener != null) {
							mTabOnClickListener.onTabViewBound(position, tab, v);
						} else {
							tab.select();
						}
					}
				});
			}
		}
	}

	private void addTextMargin(View v) {
		BadgeView view = (BadgeView) v.findViewById(R.id.tv_red_dot);
		TextView textTitle = (TextView) v.findViewById(R.id.text);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) textTitle.getLayoutParams();
		if (view.getVisibility() != View.GONE) {
			ps.leftMargin = lp.width;
		} else {
			ps.leftMargin = 0;
		}
		textTitle.setLayoutParams(ps);

	}

	/**
	 * Wires pager scroll state to the presenter's channel selection, and tab selection to the
	 * pager and the ChannelPageListener.
	 */
	private void initListener() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// true while the current scroll was started by a drag, so settling does not deselect again
			private boolean dragging = false;

			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Example swipe: DRAGGING deselects and sets the flag, SETTLING skips a second
				// deselect, and IDLE selects the page now current. A programmatic page change has
				// no DRAGGING step, so SETTLING does the deselect.
				switch (state) {
					case ViewPager.SCROLL_STATE_DRAGGING:
						mPresenter.deselectChannel();
						dragging = true;
						break;
					case ViewPager.SCROLL_STATE_SETTLING:
						if (!dragging) {
							mPresenter.deselectChannel();
						}
						break;
					case ViewPager.SCROLL_STATE_IDLE:
						mPresenter.selectChannel(mViewPager.getCurrentItem());
						dragging = false;
						break;
				}
			}
		});

		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				// Moving the pager here keeps it in step when a tab is tapped rather than swiped.
				mViewPager.setCurrentItem(tab.getPosition());

				if (mOnTabSelectedListener != null) {
					mOnTabSelectedListener.onPageAttached(tab.getPosition());
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				if (mOnTabSelectedListener != null) {
					mOnTabSelectedListener.onPageDetached(tab.getPosition());
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Tapping the tab that is already selected refreshes that page's feed before the
				// listener is told.
				mPresenter.refreshFeed(tab.getPosition());
				if (mOnTabSelectedListener != null) {
					mOnTabSelectedListener.onPageRefreshed(tab.getPosition());
				}
			}
		});
	}

	/**
	 * Lets the callbacks adjust a default TabConfig, then applies the height, margins, tab mode,
	 * backgrounds, indicator and divider, and finally builds the custom tab views. With no
	 * callbacks, the tabs keep their layout defaults and the views created by setupWithViewPager.
	 */
	private void initTabLayout() {

		if (mAddChannelsListener == null) {
			return;
		}
		TabConfig config = mAddChannelsListener.wrapChannelsAdapter(new TabConfig(getContext(), mTabLayout));
		int tabHeight = (int) config.tabHeight;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, tabHeight);
		layoutParams.setMargins(config.marginLeft, config.marginTop, config.marginRight, config.marginBottom);
		mTabLayout.setLayoutParams(layoutParams);
		mTabLayout.setTabGravity(config.tabGravity);
		// Up to four channels share the width, and more than four scroll. This check counts
		// channels, while the fixMode check in addTabView counts tabs.
		if (mPresenter.getChannels().size() <= 4) {
			mTabLayout.setTabMode(TabLayout.MODE_FIXED);
		} else {
			mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		}

		setTabScrollEnabled(config.scrollEnabled);
		mTabLayout.setBackgroundResource(config.tabBackgroundRes);
		mTabRoot.setBackgroundResource(config.rootBackgroundRes);
		// The tab row is hidden when there are zero or one channels, or when channelBeans was
		// never set.
		mTabRoot.setVisibility(channelBeans != null && channelBeans.size() > 1 ? View.VISIBLE: View.GONE);
		mShapeIndicatorView.setVisibility(config.indicatorVisible ? View.VISIBLE : View.GONE);
		// The indicator's parent must supply margin layout params for this cast to succeed.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mShapeIndicatorView.getLayoutParams();
		params.bottomMargin = config.indicatorBottomMargin;
		params.height = config.indicatorHeight;
		mShapeIndicatorView.setLayoutParams(params);
		mShapeIndicatorView.setBgIndicator(config.indicatorBgRes);

		mTabDivider.setVisibility(config.dividerVisible ? View.VISIBLE: View.GONE);
		mTabDivider.setBackgroundColor(config.dividerColor);
		ViewGroup.LayoutParams dividerLayoutParams = mTabDivider.getLayoutParams();
		dividerLayoutParams.height = config.dividerHeight;
		mTabDivider.setLayoutParams(dividerLayoutParams);

		mTabLayout.setEnabled(false);
		addTabView(config);
	}

	private void initView(View rootView) {
		mViewPager = (ScrollViewPage) rootView.findViewById(R.id.viewpager);
		mTabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
		mTabRoot = rootView.findViewById(R.id.tabs_root);
		mViewPager = (ScrollViewPage) rootView.findViewById(R.id.viewpager);
		mShapeIndicatorView = (ShapeIndicatorView) rootView.findViewById(R.id.custom_indicator);
		mTabDivider = rootView.findViewById(R.id.tab_divider);
	}
	
	/**
	 * The state adapter reads the presenter's feed list on every call, so its count and pages
	 * follow that list. Titles are read by the same position from the channel list, and
	 * setupWithViewPager uses them to create the tabs.
	 */
	private void initViewPager() {
		mPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

			@Override
			public int getCount() {
				return mPresenter.getFeedPresenters().size();
			}

			@Override
			public Fragment getItem(int position) {
				return (Fragment) mPresenter.getFeedPresenters().get(position);
			}

			@Nullable
			@Override
			public CharSequence getPageTitle(int position) {
				return mPresenter.getChannels().get(position).getName();
			}
		};
		mViewPager.setAdapter(mPagerAdapter);
		mTabLayout.setupWithViewPager(mViewPager);
		mShapeIndicatorView.setupWithTabLayout(mTabLayout);
		mShapeIndicatorView.setupWithViewPager(mViewPager);
	}

	/**
	 * The name is stored under TAB_NAME and read back in initLayout.
	 */
	public static ChannelsFragment newInstance(String fromName) {
		ChannelsFragment fragment = new ChannelsFragment();
		Bundle bundle = new Bundle();
		bundle.putString(TAB_NAME, fromName);
		fragment.setArguments(bundle);
		return fragment;
	}


	/**
	 * Builds the default tab view. Padding depends on fixMode, the title colour follows the
	 * selected state, the icon is loaded only when an image address is non-empty, and the red dot
	 * and count badge follow the channel's flags.
	 */
	private View newTabView(ChannelBean channelBean, TabConfig config, int position, boolean fixMode) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_channel_tab, config.tabLayout, false);
		TextView textTitle = (TextView) view.findViewById(R.id.text);
		ImageView imageView = (ImageView) view.findViewById(R.id.tab_icon);
		LinearLayout layoutTab = (LinearLayout) view.findViewById(R.id.layout_tab);
		if (!fixMode) {
			layoutTab.setPadding(mDp_10, layoutTab.getPaddingTop(), mDp_10, 0);
		} else {
			layoutTab.setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom);
		}

		textTitle.setText(channelBean.getName());

		// The selected state must be listed first. The empty state set matches every state, so if
		// it came first it would always win.
		ColorStateList textColor = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_selected},
						new int[]{}
				},
				new int[]{
						config.selectedTextColor,
						config.normalTextColor
				}
		);
		textTitle.setTextColor(textColor);
		textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);

		ImageConfig imageConfig = channelBean.getImageConfig();

		// With no image config or an empty image, the icon keeps the visibility set in the layout.
		if (imageConfig != null) {
			if (!TextUtils.isEmpty(imageConfig.getImage())) {
				imageView.setVisibility(imageConfig.isShow() ? View.VISIBLE : View.GONE);
				ImageLoader.load(imageView.getContext(), imageConfig.getImage(), imageView);
			}
		}

		view.findViewById(R.id.red_dot).setVisibility(channelBean.isShowRedDot() ? View.VISIBLE : View.GONE);

		setRedDotNum(view, channelBean.getRedDotNum());

		return view;

	}

	/**
	 * A listener keeps the selected tab's title bold. Tab 0 is bolded directly because the
	 * listener only sees later selection changes.
	 */
	private void selectFirst() {
		final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				setTextStyle(tab, true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				setTextStyle(tab, false);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				setTextStyle(tab, true);
			}
		};

		mTabLayout.addOnTabSelectedListener(listener);
		setTextStyle(mTabLayout.getTabAt(0), true);
	}

	/**
	 * Only FeedsFragment pages get these hooks. Each lambda captures the channel index, so the
	 * callbacks can style each page by position.
	 */
	private void setFeedsFragmentListener(final int position, TabView tabView) {
		if (tabView instanceof FeedsFragment && mAddChannelsListener != null) {
			FeedsFragment fragment = (FeedsFragment) tabView;
			fragment.setOnDrawDividerListener((isFirstItem, isLastItem) -> mAddChannelsListener.getDividerInfo(position, isFirstItem, isLastItem));
			fragment.setOnRecyclerViewAttrListener(recyclerView -> mAddChannelsListener.onItemsScrolled(position, recyclerView));
			fragment.setOnResetEmptyViewListener((emptyView, ivEmpty, tvEmpty) -> mAddChannelsListener.decorateItemView(position, emptyView, ivEmpty, tvEmpty));
		}
	}

	/**
	 * A count of zero or less hides the badge.
	 */
	private void setRedDotNum(View view, int redDotNum) {
		BadgeView view1 = (BadgeView) view.findViewById(R.id.tv_red_dot);
		if (redDotNum > 0) {
			view1.setVisibility(View.VISIBLE);
			view1.setBadgeCount(redDotNum);
		} else {
			view1.setVisibility(View.GONE);
		}
	}

	private void setTextStyle(TabLayout.Tab tab, boolean selected) {
		// Returns quietly for a missing tab, a tab without a custom view, or a view without a
		// title.
		if (tab == null) return;

		View customView = tab.getCustomView();
		if (customView == null) return;

		TextView textTitle = (TextView) customView.findViewById(R.id.text);
		if (textTitle == null) return;

		textTitle.getPaint().setFakeBoldText(selected);
	}

	@Override
	public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
		mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
	}

	/**
	 * Asks the callbacks each time instead of returning channelBeans. Returns a new empty list
	 * when no callbacks are set.
	 */
	public List<ChannelBean> getChannels() {
		return mAddChannelsListener == null ? new ArrayList<>() : mAddChannelsListener.getChannels();
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_channels;
	}

	@Override
	public int getSelectedChannelIndex() {
		return mViewPager.getCurrentItem();
	}

	public TabLayout getTabLayout() {
		return mTabLayout;
	}

	public ScrollViewPage getViewPager() {
		return mViewPager;
	}

	/**
	 * The order matters. Pages must exist before the adapter is set, and the adapter must be set
	 * before initTabLayout, because setupWithViewPager creates the tabs that addTabView replaces.
	 * selectFirst runs last so that the custom title views exist to be bolded.
	 */
	@Override
	protected void initLayout(View rootView) {
		mFromName = getArguments().getString(TAB_NAME);
		initView(rootView);
		addFragments();
		initViewPager();
		initTabLayout();
		initListener();
		selectFirst();
	}

	/**
	 * This must be set before createPresenter and initLayout, because both read it. Without it
	 * there are no data sources, tab styling or per-page hooks.
	 */
	public void onChannelsListene(ChannelListCallbacks addChannelsListener) {
		this.mAddChannelsListener = addChannelsListener;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Restored channels let createPresenter still give the presenter a channel list when no
		// callbacks are set after re-creation.
		if (savedInstanceState != null) {
			channelBeans = savedInstanceState.getParcelableArrayList(CHANNELS);
			mFromName = savedInstanceState.getString(TAB_NAME);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(TAB_NAME, mFromName);
		if (channelBeans != null) {
			// The cast needs channelBeans to be an ArrayList; any other List type throws
			// ClassCastException.
			outState.putParcelableArrayList(CHANNELS, (ArrayList<? extends Parcelable>) channelBeans);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (mAddChannelsListener != null) {
			// Hands the callbacks this fragment and its presenter once the view exists.
			mAddChannelsListener.attachChannelListeners(this, getPresenter());
		}
		setActive(true);
	}

	public void setOnTabOnClickListener(TabViewListener l) {
		this.mTabOnClickListener = l;
	}

	public void setOnTabSelectedListener(ChannelPageListener l) {
		this.mOnTabSelectedListener = l;
	}

	/**
	 * Out-of-range positions are ignored, since getTabAt returns null for them.
	 */
	public void setSelectTab(int position) {
		TabLayout.Tab tab = mTabLayout.getTabAt(position);
		if (tab != null) {
			tab.select();
		}
	}

	public void setTabScrollEnabled(boolean scrollEnabled) {
		if (mViewPager != null) {
			mViewPager.setSlidingEnable(scrollEnabled);
		}
	}

	public void showRedDot(int position, boolean isVisible) {
		TabLayout.Tab tab = mTabLayout.getTabAt(position);
		if (tab == null) return;
		View customView = tab.getCustomView();
		if (customView != null) {
			// Hides the dot with INVISIBLE, unlike GONE in newTabView, so the dot keeps its space
			// in the tab.
			customView.findViewById(R.id.red_dot).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void showRedDotNumber(int position, int redDotNum) {
		TabLayout.Tab tab = mTabLayout.getTabAt(position);
		if (tab == null) return;
		View customView = tab.getCustomView();
		if (customView != null) {
			setRedDotNum(customView, redDotNum);
		}
	}

	@NonNull
	@Override
	public ChannelsPresenter createPresenter() {
		// The callbacks' channel list takes priority over restored state. With neither, the
		// presenter gets a null list.
		if (mAddChannelsListener != null) {
            channelBeans = mAddChannelsListener.getChannels();
        }
		return new ChannelsPresenter(mFromName, channelBeans);
	}

	/**
	 * Mutable tab styling built from resource defaults. It is passed to
	 * ChannelListCallbacks.wrapChannelsAdapter to be adjusted, then read by initTabLayout,
	 * addTabView and newTabView. Setters return this for chaining, and fields without setters,
	 * such as the paddings, keep their constructor values.
	 */
	public static class TabConfig {
		private Context context;
		private TabLayout tabLayout;
		private int normalTextColor;
		private int selectedTextColor;
		private int dividerColor;
		private int tabBackgroundRes;
		private int rootBackgroundRes;
		private int dividerHeight;
		private float textSize;
		private float tabHeight;
		private int tabGravity;
		private boolean scrollEnabled;
		private boolean indicatorVisible = true;
		private int indicatorBgRes;
		private boolean dividerVisible = false;
		private int marginLeft = 0;
		private int marginTop = 0;
		private int marginRight = 0;
		private int marginBottom = 0;
		private int paddingRight = 0;
		private int paddingLeft = 0;
		private int paddingTop = 0;
		private int paddingBottom = 0;
		private int indicatorHeight;
		private int indicatorBottomMargin;
		/**
		 * Zero means the built-in channel tab layout is used.
		 */
		private int tabViewLayoutRes;
		private TabViewCustomizer tabViewCustomizer;

		public TabConfig(Context context, TabLayout tabLayout) {
			this.context = context;
			this.tabLayout = tabLayout;
			this.normalTextColor = ContextCompat.getColor(context, R.color.tab_text_color);
			this.selectedTextColor = ContextCompat.getColor(context, R.color.tab_text_sel_color);
			this.dividerColor = ContextCompat.getColor(context, R.color.tab_divider_color);
			this.tabBackgroundRes = R.drawable.shape_white_corner_10;
			this.rootBackgroundRes = R.color.transparent;
			this.dividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.tab_divider_height);
			// newTabView reads this value as sp.
			this.textSize = 16;
			// getDimension returns pixels as a float, and initTabLayout truncates it to an int.
			this.tabHeight = context.getResources().getDimension(R.dimen.tab_height);
			this.tabGravity = TabLayout.GRAVITY_FILL;
			this.indicatorBottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.tab_indicator_bottom_margin);
			this.scrollEnabled = true;
			this.indicatorHeight = (int) context.getResources().getDimension(R.dimen.indicator_height);
			this.indicatorBgRes = R.mipmap.bg_indicator;
		}

		/**
		 * A non-zero layout makes addTabView inflate it. If the customizer is null, the inflated
		 * view is used as it is.
		 */
		public TabConfig setTabViewLayout(int layoutRes, TabViewCustomizer layout) {
			this.tabViewLayoutRes = layoutRes;
			this.tabViewCustomizer = layout;
			return this;
		}


		public TabConfig setTabBackground(int tabBackgroundRes) {
			this.tabBackgroundRes = tabBackgroundRes;
			return this;
		}

		/**
		 * The value is taken as pixels, because it becomes the layout height directly.
		 */
		public TabConfig setTabHeight(float height) {
			this.tabHeight = height;
			return this;
		}

		public TabConfig setMargins(int marginLeft, int marginTop, int marginRight, int marginBottom) {
			this.marginLeft = marginLeft;
			this.marginTop = marginTop;
			this.marginRight = marginRight;
			this.marginBottom = marginBottom;
			return this;
		}

		public TabConfig setRootBackground(int rootBackgroundRes) {
			this.rootBackgroundRes = rootBackgroundRes;
			return this;
		}

		public TabConfig setScrollEnabled(boolean isEnable) {
			this.scrollEnabled = isEnable;
			return this;
		}

		public TabConfig setIndicatorVisible(boolean visible) {
			this.indicatorVisible = visible;
			return this;
		}

		/**
		 * Called with the inflated view, its channel, the total tab count and the tab position.
		 */
		public interface TabViewCustomizer {
			void customizeTabView(View tabView, ChannelBean channelBean, int count, int position);
		}
	}
}
