package com.zaltafen.taoparadise.share;

import android.content.Context;

/**
 * Platform-neutral share and login; ShareManager delegates both to an implementation.
 */
public interface ShareService {
    void share(ShareData sharedata);

    void login(Context context);
}
