/*
 * Builds the message tab: a header row for the newest system notice and a RecyclerView of
 * conversations fed by MessageAdapter. initLayout wires the views, registers the adapter with
 * ConversationManager and then starts the presenter; onDestroyView unregisters the adapter again.
 * MessagePresenter pushes data in through the MessageView methods: the conversations, the system
 * notice and the combined unread count. Events the fragment receives are forwarded to the
 * presenter after the base class has handled them.
 */
package com.zaltafen.taoparadise.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DateUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.MessageItemBean;
import com.zaltafen.taoparadise.bean.NewestSystemMessageBean;
import com.zaltafen.taoparadise.ui.main.BaseImmersionFragment;
import com.zaltafen.taoparadise.ui.message.provider.ConversationManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import java.util.List;

/**
 * 消息: the newest system notice on top (opens the notice list), the IM conversations below (open
 * the chat). The tab badge shows their unread counts together.
 */
@Route2
public class MessageFragment extends BaseImmersionFragment<MessagePresenter> implements MessageView {

    private MessageAdapter mAdapter;
    private TextView mTvSystemTitle;
    private TextView mTvSystemTime;
    private BadgeView mSystemBadge;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initLayout(View view) {
        mTvSystemTitle = view.findViewById(R.id.tv_msg_title);
        mTvSystemTime = view.findViewById(R.id.tv_origin);
        mSystemBadge = view.findViewById(R.id.system_unread);
        view.findViewById(R.id.layout_system_message).setOnClickListener(v -> RouteNavigator.openSystemMessage());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MessageAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            ConversationInfo info = mAdapter.getItem(position);
            // The title comes from the adapter, so the chat opens with the same cached nickname
            // that the row shows.
            RouteNavigator.openChatWithInfo(getActivity(), info.getId(), mAdapter.getTitle(info), info.isGroup());
        });
        // The shared manager keeps this adapter until onDestroyView sets it back to null, which
        // drops its reference to the old views.
        ConversationManager.getInstance().setMessageAdapter(mAdapter);
        // This runs last because onCreate registers the presenter as unread watcher, and
        // registration reports a count to setUnreadCount during this call.
        mPresenter.onCreate();
    }

    @Override
    public void onDestroyView() {
        ConversationManager.getInstance().setMessageAdapter(null);
        super.onDestroyView();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void handleReceiveEvent(Event event) {
        // The base class handles the event first; the presenter then reloads the system notice on
        // event 8.
        super.handleReceiveEvent(event);
        mPresenter.handleReceiveEvent(event);
    }

    @Override
    public void setConversations(List<ConversationInfo> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void setSystemMessage(NewestSystemMessageBean bean) {
        MessageItemBean detail = bean.getDetail();
        // A bean without detail blanks the title and time but still updates the notice badge.
        mTvSystemTitle.setText(detail == null ? "" : detail.getTitle());
        mTvSystemTime.setText(detail == null ? "" : DateUtils.formatWithPattern(detail.getPublishTime(), DateUtils.minuteFormat));
        mSystemBadge.setBadgeCount(bean.getUnreadNum());
    }

    @Override
    public void setUnreadCount(int count) {
        // When no badge view is available, the count is not shown.
        if (getBadgeView() != null) {
            getBadgeView().setBadgeCount(count);
        }
    }
}
