package com.zaltafen.taoparadise.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.util.LogUtils;

/**
 * Vertical LinearLayoutManager for lists whose data changes while a layout pass runs (chat
 * messages arriving): RecyclerView's "Inconsistency detected" IndexOutOfBoundsException is logged
 * instead of crashing, and the next layout pass shows the data as it is then.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.logError("WrapContentLinearLayoutManager: " + e.getMessage());
        }
    }
}
