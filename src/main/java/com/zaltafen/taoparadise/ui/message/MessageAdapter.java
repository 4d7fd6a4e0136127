/*
 * Binds each IM conversation to an item_message row. The peer's nickname and avatar come from
 * GroupMemberManager's cache when it holds them; otherwise the row falls back to the
 * conversation's title and an empty avatar url. This adapter only reads that cache, so a row
 * changes only when it is bound again after a member has loaded.
 */
package com.zaltafen.taoparadise.ui.message;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.GroupMemberInfoBean;
import com.zaltafen.taoparadise.ui.message.provider.GroupMemberManager;

import java.util.Date;

/**
 * Conversation rows: name and avatar of the peer (from the member cache), last message, its time
 * and the unread count.
 */
public class MessageAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public MessageAdapter() {
        // Starts with no data; rows arrive later through setNewData.
        super(R.layout.item_message, null);
    }

    /**
     * The peer's nickname once loaded, else the conversation's own title.
     */
    public String getTitle(ConversationInfo info) {
        GroupMemberInfoBean member = getMember(info);
        return member != null ? member.getNickName() : info.getTitle();
    }

    private GroupMemberInfoBean getMember(ConversationInfo info) {
        // Group conversations never look up a member, so they always show their own title and an
        // empty avatar.
        return info.isGroup() ? null : GroupMemberManager.getInstance().getMemberInfo(info.getId());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConversationInfo info) {
        MessageInfo last = info.getLastMessage();
        GroupMemberInfoBean member = getMember(info);
        // Without a last message the content is empty. The stored time is treated as seconds and
        // multiplied by 1000 for Date, so 1700000000 becomes 1700000000000 ms.
        helper.setText(R.id.tv_nickname, getTitle(info))
                .setText(R.id.content_tv, last == null ? "" : last.getExtra().toString())
                .setText(R.id.time_tv, DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000L)));
        // An empty url is passed when the peer is not cached yet.
        ImageLoader.loadRoundedImage(mContext, member != null ? member.getAvatar() : "", helper.getView(R.id.iv_header), 10);
        BadgeView unread = helper.getView(R.id.tv_unread);
        unread.setBadgeCount(info.getUnRead());
    }
}
