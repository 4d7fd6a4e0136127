/*
 * Keeps one process-wide cache from account id to member name and avatar, filled by two server
 * requests: all members of a group, or one account's info. Both requests go through load, which
 * merges a successful result into the cache before telling the callback. The two delete methods
 * remove IM conversations with their local messages through TIMManager and report through the same
 * callback type. On success that callback gets a read-only view of the whole cache. Nothing here
 * removes cache entries; a later load overwrites entries with the same id.
 */
package com.zaltafen.taoparadise.ui.message.provider;

import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.Disposer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.GroupMemberInfoBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * Caches the names and avatars of chat members by account id, and deletes IM conversations.
 */
public class GroupMemberManager {

    /**
     * Eager singleton, so every screen reads and fills the same cache.
     */
    private static final GroupMemberManager instance = new GroupMemberManager();
    /**
     * Grows with each successful load; entries are replaced by id and never removed here.
     */
    private final Map<String, GroupMemberInfoBean> members = new HashMap<>();

    private GroupMemberManager() {
    }

    public static GroupMemberManager getInstance() {
        return instance;
    }

    public void loadGroupMembers(String groupId, MemberLoadCallback callback) {
        load(ApiClient.getInstance().getApiService().getGroupAllMembers(groupId), callback);
    }

    public void loadFriendMembers(String id, MemberLoadCallback callback) {
        load(ApiClient.getInstance().getApiService().getImAccountInfo(Collections.singletonList(id)), callback);
    }

    /**
     * The callback may be null: the cache is still updated. A success that carries null data
     * counts as a failure.
     */
    private void load(Single<Response<Map<String, GroupMemberInfoBean>>> request, MemberLoadCallback callback) {
        request.compose(Disposer::transform)
                .subscribe(new CallbackResponseHandler<Map<String, GroupMemberInfoBean>>((success, data, response, error) -> {
                    if (success && data != null) {
                        // Merged before onLoaded runs, so getMemberInfo called from inside the
                        // callback already sees the new members.
                        members.putAll(data);
                        if (callback != null) {
                            callback.onLoaded(data);
                        }
                    } else if (callback != null) {
                        callback.onFailed();
                    }
                }));
    }

    /**
     * Null until the member was loaded.
     */
    public GroupMemberInfoBean getMemberInfo(String userId) {
        return members.get(userId);
    }

    public void deleteGroupConversation(String groupId, MemberLoadCallback callback) {
        report(TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, groupId), callback);
    }

    public void deleteC2cConversations(List<String> ids, MemberLoadCallback callback) {
        boolean deleted = true;
        for (String id : ids) {
            // The non-short-circuit &= still tries every id after a failure, and the result is
            // true only if all of them succeeded. With ids [a, b] and a failing, b is still
            // deleted, deleted ends false, and onFailed is called. An empty list reports success.
            deleted &= TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, id);
        }
        report(deleted, callback);
    }

    /**
     * A deletion that worked reports the member cache; one that found no conversation fails.
     */
    private void report(boolean deleted, MemberLoadCallback callback) {
        if (callback == null) {
            return;
        }
        if (deleted) {
            // This is a view over the live cache: callers cannot change it, but later loads show
            // through it.
            callback.onLoaded(Collections.unmodifiableMap(members));
        } else {
            callback.onFailed();
        }
    }

    public interface MemberLoadCallback {
        void onLoaded(Map<String, GroupMemberInfoBean> beanMap);

        void onFailed();
    }
}
