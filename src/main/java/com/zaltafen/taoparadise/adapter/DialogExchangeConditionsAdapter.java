/*
 * Shows exchange conditions given as maps from a condition name to a boolean pass flag, reusing
 * the row layout of the cost-condition list.
 */
package com.zaltafen.taoparadise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltafen.taoparadise.R;

import java.util.List;
import java.util.Map;

public class DialogExchangeConditionsAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public DialogExchangeConditionsAdapter(@Nullable List<Map<String, Object>> data) {
        super(R.layout.adapter_dialog_exchange_conditions, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> item) {
        // With one entry per map the row shows that entry; with several, each pass overwrites the
        // same two views and the map's iteration order decides which one remains.
        for (String s : item.keySet()) {
            // The value is cast and unboxed to boolean, so a null or non-Boolean value throws
            // here.
            boolean isPass = (boolean) item.get(s);

            helper.setText(R.id.txtRQName, s);
            helper.setImageResource(R.id.icon, isPass ? R.drawable.task_icon_qualified : R.drawable.task_icon_unqualified);
        }
    }
}
