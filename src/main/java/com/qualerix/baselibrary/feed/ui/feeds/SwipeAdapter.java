package com.qualerix.baselibrary.feed.ui.feeds;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.c.c_2;
import com.daimajia.swipe.d.a_2;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;

import java.util.List;

/**
 * Every swipe-state method forwards to mItemManger, which is built around this adapter.
 */
public abstract class SwipeAdapter extends BaseItemDraggableAdapter<FeedPresenter, BaseViewHolder> implements com.daimajia.swipe.d.b_2, a_2 {
	public c_2 mItemManger = new c_2(this);

	public SwipeAdapter(List<FeedPresenter> data) {
		super(data);
	}

	public void closeAllExcept(SwipeLayout swipeLayout) {
		mItemManger.b(swipeLayout);
	}

	public void closeAllItems() {
		mItemManger.c();
	}

	public void closeItem(int i) {
		mItemManger.d(i);
	}

	public com.daimajia.swipe.e.a_2 getMode() {
		return mItemManger.e();
	}

	public List<Integer> getOpenItems() {
		return mItemManger.f();
	}

	public List<SwipeLayout> getOpenLayouts() {
		return mItemManger.g();
	}

	/**
	 * Returns the id of the swipe layout inside an item. FeedsAdapter returns the same id for
	 * every position.
	 */
	@Override
	public abstract int getSwipeLayoutResourceId(int i);

	public boolean isOpen(int i) {
		return mItemManger.i(i);
	}

	public void openItem(int i) {
		mItemManger.j(i);
	}

	public void removeShownLayouts(SwipeLayout swipeLayout) {
		mItemManger.k(swipeLayout);
	}

	public void setMode(com.daimajia.swipe.e.a_2 swipeMode) {
		mItemManger.l(swipeMode);
	}

}
