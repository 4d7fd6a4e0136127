/*
 * Lists element dividend class levels and highlights the row whose machine class equals the level
 * passed to setChooseLevel. Each row shows a title, a subtitle, participant text formatted into a
 * string resource, and the class avatar.
 */
package com.zaltafen.taoparadise.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ElementDividendClassRuleBean;

import java.util.List;

public class ElementDividendLevelAdapter extends BaseQuickAdapter<ElementDividendClassRuleBean, BaseViewHolder> {

    /**
     * Machine class of the selected level; each item's machine class is compared against it in
     * convert.
     */
    private String mLevel;

    public ElementDividendLevelAdapter(@Nullable List<ElementDividendClassRuleBean> data) {
        super(R.layout.item_element_dividend_more_level, data);
    }

    /**
     * Rebinds every row so the old selection loses its highlight and the new one gains it.
     */
    public void setChooseLevel(String level) {
        mLevel = level;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ElementDividendClassRuleBean item) {
        helper.setText(R.id.grade, item.getTitle());
        helper.setText(R.id.subTitle, item.getSubTitle());
        helper.setText(R.id.participantText, helper.itemView.getContext().getString(R.string.element_dividend_con, item.getParticipantTxt()));

        // mLevel is the receiver of equals, so a non-null level must be set before rows bind or
        // this throws; a null machine class on an item simply compares unequal.
        if (mLevel.equals(item.getMachineClass())) {
            helper.itemView.setBackgroundResource(R.drawable.shape_ffffff_rd10_cover);
            helper.setVisible(R.id.status, true);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.shape_f6f6f6_rd10_cover);
            helper.setVisible(R.id.status, false);
        }

        final ImageView icon = helper.getView(R.id.icon);
        // Appending "" passes the text "null" instead of null when the avatar is missing.
        ImageLoader.loadImage(helper.itemView.getContext(), item.getClassAvatar() + "", icon);
    }
}
