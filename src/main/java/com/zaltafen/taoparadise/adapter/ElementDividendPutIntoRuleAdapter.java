/*
 * Shows deposit rule lines where the first three rows are templates whose "%s" is filled with a
 * value from the department info bean and colored, while later rows show their text unchanged.
 * convert picks the value by row position, and setDifText does the substitution and the coloring.
 */
package com.zaltafen.taoparadise.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ElementDividendAccCopsInfoBean;

import java.util.List;

public class ElementDividendPutIntoRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Supplies the numbers filled into the first three rule templates; it is set once in the
     * constructor.
     */
    private ElementDividendAccCopsInfoBean.DeptInfoBean mDeptInfoBean;

    public ElementDividendPutIntoRuleAdapter(@Nullable List<String> data, ElementDividendAccCopsInfoBean.DeptInfoBean bean) {
        super(R.layout.item_element_dividend_put_into, data);
        this.mDeptInfoBean = bean;
    }

    // Replaces the "%s" placeholder with data and highlights it in the given color
    private void setDifText(TextView txt, String value, String data, int color) {
        // An empty template clears the view's text.
        if (!TextHelper.isEmpty(value)) {
            // Only the first "%s" is colored, although replace substitutes every occurrence of it.
            int indexOf = value.indexOf("%s");
            if (indexOf < 0) {
                txt.setText(value);
            } else {
                int start = indexOf;
                // Example: template "Left %s times" with data "3" gives indexOf 5, so the span
                // covers 5 to 6, exactly the inserted digit in "Left 3 times".
                int end = indexOf + data.length();

                String text = value.replace("%s", data);
                SpannableString msp = new SpannableString(text);
                msp.setSpan(new ForegroundColorSpan(color),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt.setText(msp);
            }
        } else {
            txt.setText("");
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        final TextView rule = helper.getView(R.id.rule);

        // Row 0 gets the times left, row 1 the maximum deposit amount and row 2 the least bonus
        // deposit amount, all in the same color, so the meaning depends on list order; appending
        // "" turns each value into text.
        switch (helper.getAdapterPosition()) {
            case 0:
                setDifText(rule, item, mDeptInfoBean.getLeftTimes() + "",
                        ContextCompat.getColor(helper.itemView.getContext(), R.color.e8_97_62));
                break;
            case 1:
                setDifText(rule, item, mDeptInfoBean.getMaxDepositAmt() + "",
                        ContextCompat.getColor(helper.itemView.getContext(), R.color.e8_97_62));
                break;
            case 2:
                setDifText(rule, item, mDeptInfoBean.getLeastBonusDetAmt() + "",
                        ContextCompat.getColor(helper.itemView.getContext(), R.color.e8_97_62));
                break;
            default:
                // Rows past the third show raw text; appending "" shows "null" for a null entry.
                rule.setText(item + "");
        }
    }
}
