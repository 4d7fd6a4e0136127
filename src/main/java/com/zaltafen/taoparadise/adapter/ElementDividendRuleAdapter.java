/*
 * Lists rule entries, each with its text and a stage image loaded from the item's image reference.
 */
package com.zaltafen.taoparadise.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.config.ConfigBeanTextImg;

import java.util.List;

public class ElementDividendRuleAdapter extends BaseQuickAdapter<ConfigBeanTextImg, BaseViewHolder> {

    public ElementDividendRuleAdapter(@Nullable List<ConfigBeanTextImg> data) {
        super(R.layout.item_element_dividend_rule, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigBeanTextImg item) {
        // Concatenating "" makes a null text appear as "null" instead of passing null to setText.
        helper.setText(R.id.rule, item.getText() + "");

        final ImageView imgStage = helper.getView(R.id.imgStage);
        ImageLoader.loadImage(helper.itemView.getContext(), item.getImage(), imgStage);
    }
}
