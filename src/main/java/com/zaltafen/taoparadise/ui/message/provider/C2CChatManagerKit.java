package com.zaltafen.taoparadise.ui.message.provider;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.List;

/**
 * One-to-one chat: the ChatPresenter kit plus the peer's read receipts.
 */
public class C2CChatManagerKit extends ChatPresenter {

    /**
     * Receipts for other conversations are skipped.
     */
    public void handleMessageReceipts(List<TIMMessageReceipt> receipts) {
        if (currentConversation == null || provider == null) {
            return;
        }
        for (TIMMessageReceipt receipt : receipts) {
            if (currentConversation.getPeer().equals(receipt.getConversation().getPeer())) {
                provider.updateReadMessage(receipt);
            }
        }
    }
}
