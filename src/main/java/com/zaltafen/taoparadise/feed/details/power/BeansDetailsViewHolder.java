/*
 * Binds a beans detail row by writing the reason text, the time and the signed reward amount into
 * three fixed text views of the row layout.
 */
package com.zaltafen.taoparadise.feed.details.power;

import android.view.View;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.zaltafen.taoparadise.R;

public class BeansDetailsViewHolder extends BaseFeedViewHolder<PowerDetailsFeedContract.Presenter>
        implements PowerDetailsFeedContract.View {

    public BeansDetailsViewHolder(View view) {
        super(view);
    }

    @Override
    public void setReasonMsg(String reasonMsg) {
        setText(R.id.tv_beans_details_interpret, reasonMsg);
    }

    @Override
    public void setTime(String time) {
        // The time is written to the view with id power_times in this layout.
        setText(R.id.power_times, time);
    }

    @Override
    public void setReward(String reward) {
        setText(R.id.tv_beans_details_quantity, reward);
    }
}
