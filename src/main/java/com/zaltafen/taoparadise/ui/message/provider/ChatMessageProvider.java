/*
 * Replaces the kit's chat data provider so that message changes reach a ChatAdapter and
 * RecyclerView supplied from outside. Incoming batches are filtered by checkExist against the data
 * source and then handed to the adapter. History pages are prepended to the data source. Updates
 * replace a message by id, and read receipts mark messages by timestamp. Both the adapter and the
 * RecyclerView may be null, and every use checks for that.
 */
package com.zaltafen.taoparadise.ui.message.provider;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltafen.taoparadise.ui.message.chat.ChatAdapter;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提供者
 */
public class ChatMessageProvider extends ChatProvider {

    private ChatAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * 检测消息列表中是否存在该消息
     */
    private boolean checkExist(MessageInfo messageInfo) {
        if (messageInfo != null) {
            String msgId = messageInfo.getId();
            for (int i = getDataSource().size() - 1; i >= 0; i--) {
                if (getDataSource().get(i).getTIMMessage().getMsgId().equals(msgId)
                        && getDataSource().get(i).getTIMMessage().getMsgUniqueId() == messageInfo.getTIMMessage().getMsgUniqueId()
                        && TextUtils.equals(getDataSource().get(i).getExtra().toString(), messageInfo.getExtra().toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAdapter(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean addMessageInfoList(List<MessageInfo> messageInfoList) {
        // A null or empty batch returns true without touching the adapter.
        if (messageInfoList == null || messageInfoList.size() == 0) {
            return true;
        }
        List<MessageInfo> list = new ArrayList<>();
        for (MessageInfo item : messageInfoList) {
            if (checkExist(item)) {
                continue;
            }
            list.add(item);
        }
        if (adapter != null) {
            adapter.addData(list);
        }
        if (recyclerView != null && adapter != null) {
            // Scrolls to the adapter's last position so that the newest message stays in view.
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
        return true;
    }

    @Override
    public boolean addMessageList(List<MessageInfo> list, boolean addBefore) {
        // addBefore is ignored, and every page is inserted at the front.
        getDataSource().addAll(0, list);
        if (adapter != null) {
            // Offsets the insert by the header count so the new rows land below any header views.
            adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount(), list.size());
        }
        return false;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean updateMessageInfo(MessageInfo messageInfo) {
        for (int i = 0; i < getDataSource().size(); i++) {
            MessageInfo info = getDataSource().get(i);
            // Only the first message with a matching id is replaced, in place, and the adapter
            // refreshes that index.
            if (info.getId().equals(messageInfo.getId())) {
                getDataSource().remove(i);
                getDataSource().add(i, messageInfo);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateReadMessage(TIMMessageReceipt receipt) {
        for (int i = 0; i < getDataSource().size(); i++) {
            MessageInfo info = getDataSource().get(i);
            // Messages sent at or before the receipt time are marked read and redrawn, for example
            // times 100 and 95 against a receipt of 100. A message at 101 is marked unread without
            // a redraw.
            if (info.getMsgTime() > receipt.getTimestamp()) {
                info.setPeerRead(false);
            } else {
                info.setPeerRead(true);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
