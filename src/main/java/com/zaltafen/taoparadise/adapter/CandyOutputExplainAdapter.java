/*
 * Shows a numbered list of explanation texts: each row gets its text and a one-based index taken
 * from the holder's adapter position.
 */
package com.zaltafen.taoparadise.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

public class CandyOutputExplainAdapter extends BaseQuickAdapter<TextItemBean, BaseViewHolder> {

    public CandyOutputExplainAdapter(@Nullable List<TextItemBean> data) {
        super(R.layout.item_candy_output_explain, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextItemBean item) {
        helper.setText(R.id.explainText, item.getText());
        final TextView num = helper.getView(R.id.num);
        // Adapter position is zero-based, so the first row shows "1" and the third shows "3";
        // concatenating with "" turns the int into text.
        num.setText("" + (helper.getAdapterPosition() + 1));
    }
}
