/*
 * Renders dividend machine conditions whose text is HTML markup, each with a status icon for
 * whether it is met, and sets each row's alignment from how many conditions the whole list holds.
 */
package com.zaltafen.taoparadise.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.DividendElementMachDetail;

import java.util.List;

public class DividendElementConditionsAdapter extends BaseQuickAdapter<DividendElementMachDetail.ConditionsBean, BaseViewHolder> {

    public DividendElementConditionsAdapter(@Nullable List<DividendElementMachDetail.ConditionsBean> data) {
        super(R.layout.item_gift_detail_conditions, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DividendElementMachDetail.ConditionsBean item) {
        Spanned spanned;
        // From API 24 the flags overload of Html.fromHtml is used; FROM_HTML_MODE_LEGACY gives the
        // same parsing as the one-argument call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(item.getTxt(),Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(item.getTxt());
        }
        helper.setText(R.id.txtConditionName, spanned);
        helper.setImageResource(R.id.imgConditionStatus, item.isCapable() ? R.drawable.task_icon_qualified : R.drawable.task_icon_unqualified);

        // A single condition is centered, several are stacked vertically centered
        LinearLayout llContent = helper.getView(R.id.llContent);
        // getData() is the whole list, not this row, so alignment depends on the list size at bind
        // time; rows already bound keep their gravity until they are rebound after the list
        // changes.
        if (getData().size() == 1) {
            llContent.setGravity(Gravity.CENTER);
        } else {
            llContent.setGravity(Gravity.CENTER_VERTICAL);
        }
    }
}
