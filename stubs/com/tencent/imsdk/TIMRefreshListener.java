// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMRefreshListener): told when conversations
// change (new, read or deleted messages).
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
