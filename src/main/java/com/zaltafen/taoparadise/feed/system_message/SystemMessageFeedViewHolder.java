/*
 * Displays one system message row. The title and origin TextViews are looked up once in the
 * constructor and kept in final fields, so each setter only replaces the text.
 */
package com.zaltafen.taoparadise.feed.system_message;

import android.widget.TextView;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.zaltafen.taoparadise.R;

public class SystemMessageFeedViewHolder extends BaseFeedViewHolder<SystemMessageFeedContract.Presenter> implements SystemMessageFeedContract.View {
    private final TextView mTvTitle, mTvOrigin;

    public SystemMessageFeedViewHolder(android.view.View rootView) {
        super(rootView);
        // These lookups need the root view passed to super, so they must come after the super
        // call.
        mTvTitle = getView(R.id.tv_msg_title);
        mTvOrigin = getView(R.id.tv_origin);
    }

    @Override
    public void setTimeAndOriginal(String s) {
        mTvOrigin.setText(s);
    }

    @Override
    public void setTitle(String s) {
        mTvTitle.setText(s);
    }
}
