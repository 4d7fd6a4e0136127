/*
 * Grid adapter for withdraw amounts that tracks one selected position, drawing it with a blue
 * background and the others yellow, and shows a label on novice items.
 */
package com.zaltafen.taoparadise.ui.withdraw;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.WithdrawItemBean;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawItemBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first cell is selected whenever data is present; it is not reset when
     * new data is set.
     */
    private int mSelectedPosition = 0;

    public WithdrawAdapter(@Nullable List<WithdrawItemBean> data) {
        super(R.layout.item_withdraw, data);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            // The whole list is redrawn so both the old and the new selected cell change colour;
            // passing the current position again does nothing.
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawItemBean item) {
        boolean isNovice = item.isNovice();
        // String concatenation turns the numeric amount into text before trailing zeros are
        // trimmed.
        String amount = "" + item.getAmount();
        helper.setText(R.id.tv_withdraw_amount, NumberUtils.trimTrailingZeros(amount))
            .setVisible(R.id.iv_lable, isNovice);
        if (mSelectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_withdraw_amount,
                    R.drawable.corner_blue_fill_4dp);
        } else {
            helper.setBackgroundRes(R.id.tv_withdraw_amount,
                    R.drawable.corner_yellow_fill_4dp);
        }
    }
}
