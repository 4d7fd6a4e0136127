/*
 * Renders a mill row for the other-mill contract by turning presenter values into formatted text
 * on fixed child views. Plain values go through string resources. The amount produced is built as
 * HTML with a red font tag. The total is a SpannableString whose price part is styled. tv_check is
 * set both by showRightView and by showOtherOperate, so the later call decides its visibility.
 * tv_expend is filled either by setExpendNum or by setHasRewardAmount, depending on which branch
 * the presenter takes.
 */
package com.zaltafen.taoparadise.feed.mill.other;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.qualerix.commonlibrary.util.DensityUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.feed.mill.exchange.BaseExchangeViewHolder;

public class OtherMillViewHolder extends BaseExchangeViewHolder<OtherMillFeedContract.Presenter> implements OtherMillFeedContract.View {
    public OtherMillViewHolder(android.view.View rootView) {
        super(rootView);
    }

    @Override
    public void setBaseSpeed(String baseSpeed) {
        setText(R.id.tv_speed, getContext().getString(R.string.machine_produce_speed, baseSpeed));
    }

    @Override
    public void setValidityDate(String date) {
        setText(R.id.tv_validity, getContext().getString(R.string.mill_validity, date));
    }

    @Override
    public void setHasRewardAmount(String hasRewardAmount) {
        // The amount is wrapped in a font tag so only the number is coloured. The surrounding text
        // stays in the default colour.
        String html1 = "<font color='#ffff0200'>%s</font>";
        String html ="已产出乐钻：" + String.format(html1, hasRewardAmount) +"个";

        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(R.id.tv_expend, Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(R.id.tv_expend, Html.fromHtml(html));
        }


    }

    @Override
    public void showOtherOperate(boolean isSale,String text, android.view.View.OnClickListener onClickListener) {
        // tv_buy and tv_check always have opposite visibility here. isSale true shows the buy
        // button and hides the check view.
        setVisible(R.id.tv_buy, isSale);
        setVisible(R.id.tv_check, !isSale);
        setText(R.id.tv_buy, text);
        // The listener is attached even when tv_buy is hidden.
        getView(R.id.tv_buy).setOnClickListener(onClickListener);
    }

    @Override
    public void setExpendNum(String expendNum) {
        // This writes the same view as setHasRewardAmount, so whichever is called last decides
        // what tv_expend shows.
        setText(R.id.tv_expend, getContext().getString(R.string.mill_expend_card_num, expendNum));
    }

    @Override
    public void showRightView(boolean ik) {
        setVisible(R.id.tv_price, ik);
        setVisible(R.id.tv_check, ik);
    }

    @Override
    public void setTotal(String title, String price) {
        String before = getContext().getString(R.string.total_out_put_pre);
        String after = getContext().getString(R.string.total_out_put_after);
        SpannableString spannableString = new SpannableString(before + price + after);
        // The size of 15 goes through DensityUtils.dp2px, so the span gets a pixel value.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(15.0F));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the size, colour and bold styles from spreading to text
        // inserted at either end of the price.
        spannableString.setSpan(sizeSpan, before.length(), before.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff0200")), before.length(), before.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), before.length(), before.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(R.id.tv_total, spannableString);
    }
}
