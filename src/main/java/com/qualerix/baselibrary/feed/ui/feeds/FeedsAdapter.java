/*
 * Binds a list of feed presenters to swipeable rows. Each feed type gets its own view type, offset
 * from the base adapter's types. Holders are built through the factory with the feeds presenter as
 * it stands when the holder is created. Binding hands a holder its item presenter, and recycling
 * takes that presenter away again.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.R;
import com.qualerix.baselibrary.feedbase.AbstractFeedType;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.baselibrary.feed.ui.feed.factory.FeedViewFactory;

import java.util.List;

public class FeedsAdapter extends SwipeAdapter {
	/**
	 * Offset added to a feed type's ordinal, so feed view types stay clear of the base adapter's
	 * own types; a base type of 0 marks an ordinary data row.
	 */
	private static final int VIEW_TYPE_USER = 0x1000;
	private FeedsPresenter mFeedsPresenter;

	public FeedsAdapter(List<FeedPresenter> data) {
		super(data);
	}

	public void appendData(List<FeedPresenter> newData) {
		mData.addAll(newData);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		int itemViewType = super.getItemViewType(position);
		if (itemViewType == 0) {
			// Header rows shift the data index. Example: with one header, adapter position 3 reads
			// item 2; if its feed type has ordinal 2, the view type is 2 + 0x1000 = 4098.
			itemViewType = mData.get(position - getHeaderLayoutCount()).getFeed().getFeedType().ordinal() + VIEW_TYPE_USER;
		}
		return itemViewType;
	}

	@Override
	public int getSwipeLayoutResourceId(int i) {
		return R.id.layout_swipe;
	}

	@Override
	protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
		// Reverses the offset from getItemViewType, so 4098 maps back to ordinal 2, and that
		// type's layout is inflated for the holder.
		int feedType = viewType - VIEW_TYPE_USER;
		View feedLayout = getItemView(AbstractFeedType.values()[feedType].getFeedLayoutResId(), parent);
		return (BaseViewHolder) FeedViewFactory.createFeedViewHolder(mFeedsPresenter, feedLayout, AbstractFeedType.values()[feedType]);
	}

	public void prependData(List<FeedPresenter> newData) {
		mData.addAll(0, newData);
		notifyDataSetChanged();
	}

	public void replaceData(List<FeedPresenter> newData) {
		// Clearing first empties the previously held list object before the adapter switches to
		// holding newData itself.
		mData.clear();
		mData = newData;
		notifyDataSetChanged();
	}

	public void setFeedsPresenter(FeedsPresenter feedsPresenter) {
		mFeedsPresenter = feedsPresenter;
	}

	@Override
	protected void convert(BaseViewHolder helper, FeedPresenter item) {
		((FeedView) helper).setPresenter(item);
	}

	@Override
	public void onViewRecycled(@NonNull BaseViewHolder holder) {
		super.onViewRecycled(holder);
		// Dropping the presenter on recycle keeps a reused holder from holding on to the item it
		// last showed.
		if (holder instanceof FeedView) {
			((FeedView) holder).setPresenter(null);
		}
	}
}
