package com.zaltafen.taoparadise.feed.details.tao;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;

/**
 * Renders one details row. The presenter drives it through the setters, and setState reads the
 * presenter back for giver or receiver texts.
 */
public class TaoElementDetailsViewHolder extends BaseFeedViewHolder<TaoElementDetailsFeedContract.Presenter> implements TaoElementDetailsFeedContract.View {

    public TaoElementDetailsViewHolder(android.view.View itemView) {
        super(itemView);
    }

    @Override
    public void setTime(String time) {
        setText(2131296592, time);
    }

    @Override
    public void setReasonMsg(String msg) {
        setText(2131297479, msg);
    }

    @Override
    public void setReward(String reward) {
        setText(2131297500, reward);
    }

    @Override
    public void setRewardColor(int colorResId) {
        // colorResId is a colour resource id and is resolved here. Passing an already resolved
        // colour int would fail the lookup.
        setTextColor(2131297500, ContextCompat.getColor(getContext(), colorResId));
    }

    @Override
    public void setState(Integer state) {
        TextView tvState = (TextView) getView(2131297930);
        // A null state hides the label and returns before the presenter is asked anything.
        if (state == null) {
            tvState.setVisibility(android.view.View.GONE);
            return;
        } else {
            // The holder is reused across rows, so the label is made visible again in case an
            // earlier bind hid it.
            tvState.setVisibility(android.view.View.VISIBLE);
        }
        // the giver and the receiver see different texts for states 3 to 5
        if (mPresenter.isGiver()) {
            // state is unboxed here, which is safe only because null returned above. States 0 to 2
            // look the same in both branches.
            switch (state) {
                case 0:
                    tvState.setBackgroundResource(2131231407);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131100013));
                    tvState.setText(2131820886);
                    break;
                case 1:
                    tvState.setBackgroundResource(2131231406);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099839));
                    tvState.setText(2131820877);
                    break;
                case 2:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131820875);
                    break;
                case 3:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131821190);
                    break;
                case 4:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131821189);
                    break;
                case 5:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131821188);
                    break;
                // A state outside 0 to 5 hides the label, even though it was just made visible.
                default:
                    tvState.setVisibility(android.view.View.GONE);
                    break;
            }
        } else {
            switch (state) {
                case 0:
                    tvState.setBackgroundResource(2131231407);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131100013));
                    tvState.setText(2131820886);
                    break;
                case 1:
                    tvState.setBackgroundResource(2131231406);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099839));
                    tvState.setText(2131820877);
                    break;
                case 2:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131820875);
                    break;
                case 3:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131820874);
                    break;
                case 4:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131820873);
                    break;
                case 5:
                    tvState.setBackgroundResource(2131231405);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), 2131099661));
                    tvState.setText(2131820872);
                    break;
                // The same rule applies for the receiver: any state outside 0 to 5 leaves no
                // label.
                default:
                    tvState.setVisibility(android.view.View.GONE);
                    break;
            }
        }
    }
}
