// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseItemDraggableAdapter),
// which no registry serves: once drag is enabled, a long press on a data row starts an
// ItemTouchHelper drag; the helper's callback reports the drag through the onItemDrag* methods,
// which move the item in the data and tell the OnItemDragListener.
package com.chad.library.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected ItemTouchHelper mItemTouchHelper;
    protected boolean itemDragEnabled;
    protected OnItemDragListener mOnItemDragListener;

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** The helper must be attached to the RecyclerView by its owner. */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
        itemDragEnabled = true;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (itemDragEnabled && isDataViewType(holder.getItemViewType())) {
            holder.itemView.setOnLongClickListener(v -> {
                mItemTouchHelper.startDrag(holder);
                return true;
            });
        }
    }

    private int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /** Moves the dragged item one step at a time to the target's place. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        for (int i = from; i != to; i += from < to ? 1 : -1) {
            Collections.swap(mData, i, from < to ? i + 1 : i - 1);
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }
}
