/*
 * Adds swipe-to-reveal rows to a draggable adapter. Every open, close, query and mode call is
 * passed to one swipe item manager that is built around this adapter. Subclasses supply the swipe
 * layout id for each position through getSwipeLayoutResourceId.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;

import java.util.List;

public abstract class SwipeAdapter extends BaseItemDraggableAdapter<FeedPresenter, BaseViewHolder> implements com.daimajia.swipe.interfaces.SwipeItemMangerInterface, SwipeAdapterInterface {
	/**
	 * This one public manager holds the open rows and the mode, so isOpen and getOpenItems report
	 * whatever was changed through it, whether directly or through the methods here.
	 */
	public SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

	public SwipeAdapter(List<FeedPresenter> data) {
		super(data);
	}

	public void closeAllExcept(SwipeLayout swipeLayout) {
		mItemManger.closeAllExcept(swipeLayout);
	}

	public void closeAllItems() {
		mItemManger.closeAllItems();
	}

	public void closeItem(int i) {
		mItemManger.closeItem(i);
	}

	public com.daimajia.swipe.util.Attributes.Mode getMode() {
		return mItemManger.getMode();
	}

	public List<Integer> getOpenItems() {
		return mItemManger.getOpenItems();
	}

	public List<SwipeLayout> getOpenLayouts() {
		return mItemManger.getOpenLayouts();
	}

	/**
	 * FeedsAdapter returns the same layout id for every position.
	 */
	@Override
	public abstract int getSwipeLayoutResourceId(int i);

	public boolean isOpen(int i) {
		return mItemManger.isOpen(i);
	}

	public void openItem(int i) {
		mItemManger.openItem(i);
	}

	public void removeShownLayouts(SwipeLayout swipeLayout) {
		mItemManger.removeShownLayouts(swipeLayout);
	}

	public void setMode(com.daimajia.swipe.util.Attributes.Mode swipeMode) {
		mItemManger.setMode(swipeMode);
	}

}
