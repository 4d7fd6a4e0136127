/*
 * Shows a numbered list of HTML detail strings, one per row, with a one-based serial number beside
 * each.
 */
package com.zaltafen.taoparadise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;

import java.util.List;

public class ElementDividendMillDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ElementDividendMillDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_element_dividend_mill_details, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // item + "" turns a null entry into the string "null" before it is parsed as HTML.
        helper.setText(R.id.programmeContent,
                TextHelper.fromHtml(item + ""));

        // Serial number is adapter position plus one, so the first row shows 1.
        helper.setText(R.id.serialNum, "" + (helper.getAdapterPosition() + 1));
    }
}
