/*
 * View holder for one dividend ranking row. Each setter writes its string into one fixed view of
 * the row layout, and the avatar URL is handed to the image loader. The presenter calls all five
 * setters in one pass when it attaches.
 */
package com.zaltafen.taoparadise.feed.mill.dividend.rank;

import android.view.View;
import android.widget.ImageView;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;

public class DividendElementRankViewHolder extends BaseFeedViewHolder<DividendElementRankFeedContract.Presenter> implements DividendElementRankFeedContract.View {
    public DividendElementRankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDepositAmt(String depositAmt) {
        setText(R.id.tv_deposit,depositAmt);
    }

    @Override
    public void setIcon(String url) {
        // The image is loaded into iv_icon using this holder's context.
        ImageLoader.load(getContext(),url,(ImageView)getView(R.id.iv_icon));
    }

    @Override
    public void setName(String name) {
        setText(R.id.tv_nick_name,name);
    }

    @Override
    public void setNum(String num) {
        setText(R.id.tv_num,num);
    }

    @Override
    public void setRewardNum(String rewardNum) {
        setText(R.id.tv_reward_num,rewardNum);
    }
}
