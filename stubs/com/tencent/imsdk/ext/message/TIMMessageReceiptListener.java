// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message.TIMMessageReceiptListener): told of
// read receipts from peers.
package com.tencent.imsdk.ext.message;

import java.util.List;

public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
