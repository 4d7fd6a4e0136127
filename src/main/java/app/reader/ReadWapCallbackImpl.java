package app.reader;

import com.lordara.readsdk.read.ReadFragment;
import com.netease.readwap.view.ReadWebView;

/**
 * The callback ReadFragment gives the NetEase reading page.
 */
public class ReadWapCallbackImpl implements ReadWebView.ReadWapCallback {

    public final ReadFragment fragment;

    public ReadWapCallbackImpl(ReadFragment fragment) {
        this.fragment = fragment;
    }
}
