/*
 * Base view holder for machine feed items. It fills the head image, the name text and a total
 * line. The total line is a template in which a value is swapped in for "%s" and styled, so that
 * the value stands out. Subclasses add the rest of the item's views.
 */
package com.zaltafen.taoparadise.feed.mill;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;

public abstract  class MillBaseViewHolder<P extends MillBaseFeedContract.Presenter> extends BaseFeedViewHolder<P> implements MillBaseFeedContract.View<P> {
    public MillBaseViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setMachineIcon(String headIconUrl) {
        ImageLoader.load(getContext(),headIconUrl,(ImageView) getView(R.id.iv_head));
    }

    @Override
    public void setMachineName(String machineName) {
        setText(R.id.tv_name,machineName);
    }

    @Override
    public void setTotal(String type, String total) {
        // The first argument is the template holding "%s", and the second is the value put in its
        // place. A numeric value is drawn at 15sp and any other value at 14sp.
        setDifText((TextView) getView(R.id.tv_total),type,total,15,14);
    }


    // Replaces "%s" in text1 with text2 and highlights the inserted part
    private void setDifText(TextView tv,String text1,String text2,int defaultSize,int smallSize){
        if (!TextHelper.isEmpty(text1)){
            // Only the first "%s" gets the spans, because indexOf finds the first match while
            // replace swaps every match.
            int indexStart=text1.indexOf("%s");

            if (indexStart<0){
                // With no placeholder, the template is shown as plain text and text2 is ignored.
                tv.setText(text1);
            }else {
                // The span covers the inserted value in the result string. For example, with text1
                // "Earn %s coins" and text2 "50", indexStart is 5 and indexEnd is 7, which covers
                // "50".
                int indexEnd=indexStart+text2.length();

                String allStr=text1.replace("%s",text2);
                SpannableString spannableString=new SpannableString(allStr);
                // Digits get the larger size so that numbers stand out more than words.
                int fontSize=StringUtils.isNumeric(text2)?defaultSize:smallSize;
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(fontSize)),indexStart,indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff0200")),indexStart,indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),indexStart,indexEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv.setText(spannableString);
            }
        }

    }
}
