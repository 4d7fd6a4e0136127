package app.reader;

import com.lordara.readsdk.read.ReadFragment;
import com.lordara.readsdk.widget.LoadingLayout;

/**
 * The retry listener of ReadFragment's LoadingLayout: a click on the error view reloads this
 * fragment.
 */
public class RetryListener implements LoadingLayout.OnRetryListener {

    public final ReadFragment fragment;

    public RetryListener(ReadFragment fragment) {
        this.fragment = fragment;
    }
}
