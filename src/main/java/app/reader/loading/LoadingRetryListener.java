/*
 * On a retry click, passes the fragment held by the layout's retry listener to
 * ReadFragment.reload; with no listener the click does nothing.
 */
package app.reader.loading;

import android.view.View;

import com.lordara.readsdk.read.ReadFragment;
import com.lordara.readsdk.widget.LoadingLayout;

import app.reader.RetryListener;

public class LoadingRetryListener implements View.OnClickListener {
    public final LoadingLayout layout;

    public LoadingRetryListener(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        LoadingLayout.OnRetryListener listener = layout.retryListener;
        if (listener != null) {
            // The listener must be a RetryListener, or this cast throws.
            ReadFragment.reload(((RetryListener) listener).fragment);
        }
    }
}
