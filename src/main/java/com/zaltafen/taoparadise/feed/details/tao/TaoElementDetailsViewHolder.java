/*
 * Binds a detail row layout to the values the presenter pushes. Time, reason and reward go into
 * fixed text views through the base holder's setText and setTextColor. setState turns the transfer
 * state into a styled badge: state 0 uses primary styling, 1 uses green, 2 to 5 use gray, and null
 * or any other value hides it. setState reads mPresenter.isGiver, so the presenter must be set
 * before setState is called.
 */
package com.zaltafen.taoparadise.feed.details.tao;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.zaltafen.taoparadise.R;

public class TaoElementDetailsViewHolder extends BaseFeedViewHolder<TaoElementDetailsFeedContract.Presenter> implements TaoElementDetailsFeedContract.View {

    public TaoElementDetailsViewHolder(android.view.View itemView) {
        super(itemView);
    }

    @Override
    public void setTime(String time) {
        setText(R.id.create_time, time);
    }

    @Override
    public void setReasonMsg(String msg) {
        setText(R.id.reason_msg, msg);
    }

    @Override
    public void setReward(String reward) {
        setText(R.id.reward_num, reward);
    }

    @Override
    public void setRewardColor(int colorResId) {
        // colorResId is a colour resource id and is resolved to a colour int against this holder's
        // context. Passing an already resolved colour would make the lookup throw
        // Resources.NotFoundException.
        setTextColor(R.id.reward_num, ContextCompat.getColor(getContext(), colorResId));
    }

    @Override
    public void setState(Integer state) {
        TextView tvState = (TextView) getView(R.id.tv_state);
        // This check must come before the switch, because switching on a null Integer would throw
        // NullPointerException when it is unboxed.
        if (state == null) {
            tvState.setVisibility(android.view.View.GONE);
            return;
        } else {
            // Visibility is reset here because an earlier call on the same view may have hidden
            // it.
            tvState.setVisibility(android.view.View.VISIBLE);
        }
        // the giver and the receiver see different texts for states 3 to 5
        if (mPresenter.isGiver()) {
            // States 0 to 2 use the same labels and styles as the receiver branch below; only 3 to
            // 5 differ.
            switch (state) {
                case 0:
                    tvState.setBackgroundResource(R.drawable.shape_state_primary);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
                    tvState.setText(R.string.giving_wait_confirm);
                    break;
                case 1:
                    tvState.setBackgroundResource(R.drawable.shape_state_green);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.ff02c160));
                    tvState.setText(R.string.giving_confirmed);
                    break;
                case 2:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.giving_cancel);
                    break;
                case 3:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.other_giving_appealing);
                    break;
                case 4:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.other_giving_appeal_success);
                    break;
                case 5:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.other_giving_appeal_fail);
                    break;
                // An unknown state hides the badge that was just made visible, so state 6 shows
                // nothing.
                default:
                    tvState.setVisibility(android.view.View.GONE);
                    break;
            }
        } else {
            // Receiver wording: for example, state 3 shows giving_appealing here, while the giver
            // sees other_giving_appealing.
            switch (state) {
                case 0:
                    tvState.setBackgroundResource(R.drawable.shape_state_primary);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
                    tvState.setText(R.string.giving_wait_confirm);
                    break;
                case 1:
                    tvState.setBackgroundResource(R.drawable.shape_state_green);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.ff02c160));
                    tvState.setText(R.string.giving_confirmed);
                    break;
                case 2:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.giving_cancel);
                    break;
                case 3:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.giving_appealing);
                    break;
                case 4:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.giving_appeal_success);
                    break;
                case 5:
                    tvState.setBackgroundResource(R.drawable.shape_state_gray);
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color._9e));
                    tvState.setText(R.string.giving_appeal_fail);
                    break;
                default:
                    tvState.setVisibility(android.view.View.GONE);
                    break;
            }
        }
    }
}
