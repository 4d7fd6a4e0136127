/*
 * Shows one bonus record row by mapping each contract setter onto a fixed child view of the row
 * layout. The avatar goes through the image loader, and the nickname, reward and description go
 * through the base holder's setText.
 */
package com.zaltafen.taoparadise.feed.mill.help;

import android.widget.ImageView;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;

public class HelpBonusRecordViewHolder extends BaseFeedViewHolder<HelpBonusRecordFeedContract.Presenter> implements HelpBonusRecordFeedContract.View{
    public HelpBonusRecordViewHolder(android.view.View rootView) {
        super(rootView);
    }

    @Override
    public void setHeader(String header) {
        ImageView view = getView(R.id.iv_avatar);
        // The header string is passed to the image loader as the image source, with this holder's
        // context and the avatar ImageView as the target.
        ImageLoader.loadImage(this.getContext(), header,view);
    }

    @Override
    public void setNickName(String nickName) {
        setText(R.id.tv_nickname, nickName);
    }

    @Override
    public void setMoney(String money) {
        setText(R.id.tv_reward, money);
    }

    @Override
    public void setType(String type) {
        setText(R.id.tv_desc, type);
    }

}
