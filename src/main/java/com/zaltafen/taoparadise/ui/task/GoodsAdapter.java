/*
 * Binds each GoodsBean into an item_goods row: loads the thumbnail and writes the title, sales
 * tip, reward and three price strings, then strikes through the original price. The adapter keeps
 * no state of its own, and convert runs once for each row that is bound, including rows recycled
 * from other items.
 */
package com.zaltafen.taoparadise.ui.task;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.GoodsBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageLoader.loadBitmap(context, item.getGoodsThumbnailUrl(), imageView);

        // The payable price is the group price minus the coupon, worked out before formatting: a
        // group price of 2990 with a coupon of 500 gives formatCents the value 2490. No lower
        // bound is applied, so a coupon larger than the price passes on a negative value.
        String finalPrice = NumberUtils.formatCents(item.getMinGroupPrice() - item.getCouponDiscount());
        String originalPrice = NumberUtils.formatCents(item.getMinGroupPrice());
        String couponPrice = NumberUtils.formatCents(item.getCouponDiscount());

        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_actual_pay, finalPrice)
                .setText(R.id.tv_origin_price, originalPrice)
                .setText(R.id.tv_sale_tip, context.getString(R.string.label_goods_sale_tip, item.getSalesTip()))
                .setText(R.id.tv_coupon, context.getString(R.string.label_coupon_price_format, couponPrice))
                .setText(R.id.tv_profit, context.getString(R.string.label_profit_format, item.getRewardPower()));

        TextView originPriceTV = helper.getView(R.id.tv_origin_price);
        // OR-ing the flag keeps any paint flags already set, and doing it again on a recycled row
        // changes nothing.
        originPriceTV.setPaintFlags(originPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


    }
}
