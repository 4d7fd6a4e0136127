// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMUserConfig): the listeners of the logged-in
// user, which TIMManager calls on the main thread.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;

public class TIMUserConfig {
    TIMRefreshListener refreshListener;
    TIMMessageReceiptListener receiptListener;

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public TIMUserConfig setMessageReceiptListener(TIMMessageReceiptListener listener) {
        receiptListener = listener;
        return this;
    }
}
