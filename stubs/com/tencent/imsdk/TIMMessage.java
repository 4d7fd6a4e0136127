// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMMessage): a message of the in-memory IM
// service. It is built by the sender and lands in its conversation when sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong sNextId = new AtomicLong(1);

    private final List<TIMElem> elements = new ArrayList<>();
    private final long uniqueId = sNextId.getAndIncrement();
    String sender = TIMManager.getInstance().getLoginUser();
    long timestamp = System.currentTimeMillis() / 1000;
    TIMConversation conversation;
    boolean peerReaded;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return String.valueOf(uniqueId);
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isPeerReaded() {
        return peerReaded;
    }
}
