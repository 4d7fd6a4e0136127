/*
 * Grid adapter for check-in days. Each cell shows its day number, taken from the adapter position,
 * its reward power, and a checked or unchecked icon chosen by the item's signed flag.
 * setCheckInDays marks one item as signed but does not refresh any rows itself.
 */
package com.zaltafen.taoparadise.ui.sign;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.SignConfigBean;

import java.util.List;

/**
 * 签到的adapter
 */
public class SignAdapter extends BaseQuickAdapter<SignConfigBean.SignConfigItemBean, BaseViewHolder> {

    public SignAdapter(@Nullable List<SignConfigBean.SignConfigItemBean> data) {
        super(R.layout.item_sign_layout, data);
    }

    public void setCheckInDays(int day) {
        // The day is 1-based: checking in on day 3 of 7 marks index 2, while 0, negative or
        // past-the-end values change nothing.
        if (day > 0 && day <= getData().size()) {
            getData().get(day - 1).setSigned(true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SignConfigBean.SignConfigItemBean item) {
        Context context = helper.itemView.getContext();
        // The day label counts from 1, so position 0 reads as day 1.
        int pos = helper.getAdapterPosition();
        int drawableId = item.isSigned() ?
                R.drawable.ic_sign_checked : R.drawable.ic_sign_not_check;
        helper.setText(R.id.tv_sign_desc,context.getString(R.string.sign_item_day, pos + 1))
                .setText(R.id.tv_sign_reward_count, context.getString(R.string.sign_in_exchange, item.getPower() + ""))
                .setImageResource(R.id.iv_sign_state, drawableId);
    }
}
