/*
 * Loads the message tab's data for MessageView and keeps its badge total. refresh runs each time
 * the tab becomes active. It fetches the newest system notice, makes sure the IM login is done
 * through AccountManager, and then loads and shows the conversations. Two counters are summed on
 * every change: imUnread, pushed by ConversationManager through updateUnread, and systemUnread,
 * from the server. Either source can therefore update the badge without fetching the other again.
 * onCreate registers the watcher; destroy removes it and releases the account service.
 */
package com.zaltafen.taoparadise.ui.message;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zaltafen.taoparadise.account.AccountManager;
import com.zaltafen.taoparadise.account.AccountServiceImpl;
import com.zaltafen.taoparadise.bean.GroupMemberInfoBean;
import com.zaltafen.taoparadise.ui.message.provider.BaseConversationManager;
import com.zaltafen.taoparadise.ui.message.provider.ConversationManager;
import com.zaltafen.taoparadise.ui.message.provider.GroupMemberManager;
import com.zaltafen.taoparadise.user.UserManager;

import java.util.List;
import java.util.Map;

/**
 * Message tab: the newest system notice and the IM conversations, both only when logged in, and
 * the badge of their unread counts.
 */
public class MessagePresenter extends BasePresenter<MessageView> implements TabPresenter<MessageView>,
        BaseConversationManager.UnreadWatcher {

    private final AccountServiceImpl service = new AccountServiceImpl();
    /**
     * Last known totals of each source. Both start at 0, so until the other arrives the badge
     * shows only the part already known.
     */
    private int imUnread;
    private int systemUnread;

    public void onCreate() {
        // Registration reports the current IM unread total at once through updateUnread.
        ConversationManager.getInstance().addUnreadWatcher(this);
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            // Becoming inactive does nothing; the data is loaded again on each activation.
            refresh();
        }
    }

    @Override
    public void refresh() {
        // When logged out nothing is fetched, and the view keeps whatever it showed before.
        if (view == null || !UserManager.getInstance().isLoggedIn()) {
            return;
        }
        loadSystemMessage();
        // Conversations need an IM session, so they load only inside this callback and only when
        // the IM login succeeded. The system notice above does not wait for the login.
        AccountManager.getInstance().login(view.getActivity(), (isLoggedIn, imLoggedIn) -> {
            if (imLoggedIn) {
                ConversationManager.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback's data is the conversation provider; its data source is the
                        // list that onRefreshConversation keeps sorted.
                        showConversations(((ConversationProvider) data).getDataSource());
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
            }
        });
    }

    /**
     * Shows the list at once, and again as each peer's name and avatar arrive.
     */
    private void showConversations(List<ConversationInfo> list) {
        if (view == null) {
            return;
        }
        view.setConversations(list);
        for (ConversationInfo info : list) {
            // Groups have no member lookup and cached peers need none, so only unknown one-to-one
            // peers are requested. With three chats and one new peer, one load starts.
            if (info.isGroup() || GroupMemberManager.getInstance().getMemberInfo(info.getId()) != null) {
                continue;
            }
            GroupMemberManager.getInstance().loadFriendMembers(info.getId(), new GroupMemberManager.MemberLoadCallback() {
                @Override
                public void onLoaded(Map<String, GroupMemberInfoBean> beanMap) {
                    if (view != null) {
                        // The same list is set again after each member arrives, so MessageAdapter
                        // reads the new name and avatar from the cache. With n unknown peers the
                        // view is refreshed up to n extra times.
                        view.setConversations(list);
                    }
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    private void loadSystemMessage() {
        service.getNewestSystemMessage((success, data, response, error) -> {
            if (success && data != null && view != null) {
                // Only a successful answer changes the counter; after a failure the badge keeps
                // its previous value.
                systemUnread = data.getUnreadNum();
                view.setSystemMessage(data);
                view.setUnreadCount(imUnread + systemUnread);
            }
        });
    }

    @Override
    public void updateUnread(int count) {
        // Called by ConversationManager after each conversation refresh. For example, 3 unread
        // chat messages plus 2 unread notices show 5.
        imUnread = count;
        if (view != null) {
            view.setUnreadCount(imUnread + systemUnread);
        }
    }

    /**
     * Event 8: the system notices were opened, so their unread count is fetched again.
     */
    public void handleReceiveEvent(Event event) {
        // When logged out there is no notice count to fetch.
        if (event.getCode() == 8 && UserManager.getInstance().isLoggedIn()) {
            loadSystemMessage();
        }
    }

    @Override
    public void destroy() {
        // Removing the watcher stops updateUnread calls reaching this presenter once its view is
        // gone.
        ConversationManager.getInstance().removeUnreadWatcher(this);
        service.release();
    }
}
