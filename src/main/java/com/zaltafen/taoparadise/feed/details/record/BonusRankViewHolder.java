/*
 * Binds a bonus rank row: three setters write text into fixed views, and setIcon loads the avatar
 * address into an image view through ImageLoader.
 */
package com.zaltafen.taoparadise.feed.details.record;

import android.view.View;
import android.widget.ImageView;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;

public class BonusRankViewHolder extends BaseFeedViewHolder<BonusRankFeedContract.Presenter>
        implements BonusRankFeedContract.View {

    public BonusRankViewHolder(View view) {
        super(view);
    }

    @Override
    public void setName(String nickName) {
        setText(R.id.tv_bonus_name, nickName);
    }

    @Override
    public void setNum(String s) {
        setText(R.id.tv_bonus_order, s);
    }

    @Override
    public void setIcon(String avatar) {
        // The view id must refer to an ImageView in this layout, or the cast fails at runtime.
        ImageLoader.load(getContext(), avatar, ((ImageView) getView(R.id.iv_bonus_avatar)));
    }

    @Override
    public void setRewardNum(String bonusAmount) {
        setText(R.id.tv_bonus_reward, bonusAmount);
    }
}
