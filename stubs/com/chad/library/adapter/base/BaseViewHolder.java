// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseViewHolder),
// which no registry serves: a ViewHolder with cached view lookup and chainable setters.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub covers only the few setters and child-click hooks used here. The library's
 * BaseViewHolder has many more chainable setters, such as setChecked, setTag and setAlpha.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** true shows the view, false makes it GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** true shows the view, false makes it INVISIBLE. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Clicks on these child views go to the adapter's OnItemChildClickListener with the data index. */
    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(v -> {
                int position = getDataPosition();
                if (position >= 0 && adapter.getOnItemChildClickListener() != null) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }

    /** Long clicks on these child views go to the adapter's OnItemChildLongClickListener. */
    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnLongClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            getView(viewId).setOnLongClickListener(v -> {
                int position = getDataPosition();
                return position >= 0 && adapter.getOnItemChildLongClickListener() != null
                        && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, position);
            });
        }
        return this;
    }

    private int getDataPosition() {
        int position = getAdapterPosition();
        return adapter == null || position == RecyclerView.NO_POSITION ? -1 : position - adapter.getHeaderLayoutCount();
    }
}
