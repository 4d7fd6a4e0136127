package app.reader;

import android.view.View;

import com.lordara.readsdk.read.ReadActivity;

/**
 * Title-bar back of ReadActivity: walks the reading page's history, and closes the screen when none
 * is left.
 */
public class BackClickListener implements View.OnClickListener {

    public final ReadActivity activity;

    public BackClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.readFragment != null && activity.readFragment.canGoBack()) {
            activity.readFragment.goBack();
        } else {
            activity.finish();
        }
    }
}
