package com.zaltafen.taoparadise.ui.message.provider;

/**
 * Group chat: the ChatPresenter kit with group messages, and a listener for the group's own events.
 */
public class GroupChatManagerKit extends ChatPresenter {

    private GroupChatManagerListener groupChatManagerListener;

    @Override
    protected boolean isTitleEnabled() {
        return true;
    }

    public void setGroupChatManagerListener(GroupChatManagerListener listener) {
        this.groupChatManagerListener = listener;
    }

    public interface GroupChatManagerListener {
        String getGroupId();

        boolean isGroup();

        void onGroupForceExit();

        void onGroupNameChanged(String newGroupName);

        void onApplied(int unHandledSize);
    }
}
