/*
 * Lists the cost conditions for a basic machine exchange dialog, one row per CostBean, with its
 * text and an icon marking whether that condition is met.
 */
package com.zaltafen.taoparadise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.CheckBasicMachineBean;

import java.util.List;

public class DialogBasicMillExchangeConditionsAdapter extends BaseQuickAdapter<CheckBasicMachineBean.CostBean, BaseViewHolder> {

    public DialogBasicMillExchangeConditionsAdapter(@Nullable List<CheckBasicMachineBean.CostBean> data) {
        super(R.layout.adapter_dialog_exchange_conditions, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckBasicMachineBean.CostBean item) {
        helper.setText(R.id.txtRQName, item.getTxt());
        // When isCapable is true the qualified icon is shown, otherwise the unqualified one; the
        // other condition adapters here use the same two drawables.
        helper.setImageResource(R.id.icon, item.isCapable() ? R.drawable.task_icon_qualified : R.drawable.task_icon_unqualified);
    }
}
