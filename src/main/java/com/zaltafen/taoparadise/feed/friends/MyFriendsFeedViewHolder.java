/*
 * Renders a friend row. The constructor caches the avatar, name and chat views. The setters load
 * the avatar through the image loader and format each figure through a string resource.
 * getTextColor turns the text after the full-width colon red while the friend is fishing.
 * setPresenter wires the chat button to the presenter's startChat and throttles it, so repeated
 * taps within the window start only one chat.
 */
package com.zaltafen.taoparadise.feed.friends;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;

import java.util.concurrent.TimeUnit;

public class MyFriendsFeedViewHolder extends BaseFeedViewHolder<MyFriendsFeedContract.Presenter> implements MyFriendsFeedContract.View {

    private final ImageView mIvHeader;
    private final TextView mTvName;
    /**
     * Kept as a plain view because it only needs to deliver clicks.
     */
    private final android.view.View mIvChat;

    public MyFriendsFeedViewHolder(android.view.View itemView) {
        super(itemView);
        mIvHeader = (ImageView) getView(R.id.iv_header);
        mTvName = (TextView) getView(R.id.tv_name);
        mIvChat = getView(R.id.iv_chat);
    }

    @Override
    public void setHeader(String url) {
        ImageLoader.load(getContext(), url, mIvHeader);
    }

    @Override
    public void setNickName(String nickName) {
        mTvName.setText(nickName);
    }

    @Override
    public void setHelpSpeedNumber(boolean isFishState, String number) {
        // Each figure setter formats its value into its own string resource, then passes it
        // through getTextColor for highlighting.
        setText(R.id.friends_help_speed, getTextColor(isFishState, R.string.friends_help_speed_num, number));
    }

    @Override
    public void setBaseSpeedNumber(boolean isFishState, String speedNumber) {
        setText(R.id.base_speed_num, getTextColor(isFishState, R.string.friends_base_speed_unit, speedNumber));
    }

    @Override
    public void setActiveState(int stateRes) {
        setImageResource(R.id.iv_active_state, stateRes);
    }

    @Override
    public void setBeansPersonal(boolean isFishState, String beansPersonal) {
        setText(R.id.beans_personal, getTextColor(isFishState, R.string.friends_beans_personal, beansPersonal));
    }

    @Override
    public void setBeansGroup(boolean isFishState, String beansGroup) {
        setText(R.id.beans_group, getTextColor(isFishState, R.string.friends_beans_group, beansGroup));
    }

    // colours the part after the full-width colon while fishing
    private CharSequence getTextColor(boolean isFishState, int stringResId, String args) {
        final String text = getContext().getString(stringResId, args);
        // Returns the plain string when not fishing or when the formatted text is empty, so no
        // span is built.
        if (!isFishState || TextHelper.isEmpty(text)) return text;
        SpannableString spannableString = new SpannableString(text);
        // For a text like "A：12", the span covers only "12". If there is no full-width colon,
        // indexOf returns -1, the span starts at 0, and the whole text is coloured.
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.def_color_red)),
                text.indexOf("：") + 1,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void setPresenter(MyFriendsFeedContract.Presenter presenter) {
        super.setPresenter(presenter);
        // 1000 * 1 + 500 gives a 1500 ms window. throttleFirst passes the first tap and drops any
        // further taps inside that window.
        long windows = 1000 * 1 + 500;
        // The subscription uses the presenter passed in, so taps call startChat on that presenter.
        RxView.clicks(mIvChat)
                .throttleFirst(windows, TimeUnit.MILLISECONDS)
                .subscribe(unit -> presenter.startChat());
    }

}
