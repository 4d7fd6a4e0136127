package app.reader;

import com.lordara.readsdk.read.ReadFragment;

/**
 * Result of ReadPresenterImpl.loadData for a ReadFragment: the reading page's url, or a failure
 * that shows the error view (a click on it loads again).
 */
public class LoadDataCallback {

    public final ReadFragment fragment;

    public LoadDataCallback(ReadFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(String url) {
        fragment.webView.loadUrl(url);
        fragment.loadingLayout.showContent();
    }

    public void onFailure(String msg) {
        fragment.loadingLayout.showError();
    }
}
