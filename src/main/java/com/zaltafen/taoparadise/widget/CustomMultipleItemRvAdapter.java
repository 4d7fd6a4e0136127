/*
 * Adapts a list of mixed items to several row types on top of BaseQuickAdapter. When the list asks
 * for a row's type or a new holder, the adapter asks the MultiTypeDelegate for the view type and
 * its layout id. At bind time it uses the holder's view type to pick a BaseItemProvider from
 * mItemProviders and hands the binding to it. setMultiTypeDelegate must be called before the list
 * first asks for types or holders, or those calls throw IllegalStateException.
 */
package com.zaltafen.taoparadise.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class CustomMultipleItemRvAdapter<T, V extends BaseViewHolder>
    extends BaseQuickAdapter<T, V> {
  private SparseArray<BaseItemProvider> mItemProviders;
  private MultiTypeDelegate<T> mMultiTypeDelegate;
  protected ProviderDelegate mProviderDelegate;

  @Override protected void bindViewClickListener(V viewHolder) {
    // A null holder returns early, so no click listeners are bound for it.
    if (viewHolder == null) return;
    super.bindViewClickListener(viewHolder);
  }

  public CustomMultipleItemRvAdapter(@Nullable List<T> data) {
    super(data);
  }

  @Override protected void convert(@NonNull V helper, T item) {
    int viewType = helper.getItemViewType();
    BaseItemProvider provider = mItemProviders.get(viewType);
    provider.mContext = helper.itemView.getContext();
    // The provider receives a data index rather than a layout position: header rows are
    // subtracted, so layout position 3 with one header becomes index 2.
    provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
  }

  @Override
  protected void convertPayloads(@NonNull V helper, T item, @NonNull List<Object> payloads) {
    int viewType = helper.getItemViewType();
    BaseItemProvider provider = mItemProviders.get(viewType);
    // Partial rebind takes the same type-to-provider lookup and the same header offset as convert,
    // passing the payloads through.
    provider.convertPayloads(helper, item, helper.getLayoutPosition() -
        getHeaderLayoutCount(), payloads);
  }

  @Override protected int getDefItemViewType(int position) {
    if (getMultiTypeDelegate() == null) {
      throw new IllegalStateException("please use setMultiTypeDelegate first!");
    }
    // The delegate sees the whole data list, so the type can depend on the item at that position.
    return getMultiTypeDelegate().getDefItemViewType(mData, position);
  }

  public MultiTypeDelegate<T> getMultiTypeDelegate() {
    return mMultiTypeDelegate;
  }

  @Override protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
    if (getMultiTypeDelegate() == null) {
      throw new IllegalStateException("please use setMultiTypeDelegate first!");
    }
    // The layout inflated for a new holder is the one the delegate maps to this view type.
    return createBaseViewHolder(parent,
        getMultiTypeDelegate().getLayoutId(viewType));
  }

  public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
    mMultiTypeDelegate = multiTypeDelegate;
  }
}
