/*
 * Closes the ReadActivity at once, without walking the reading page's history the way the back
 * button does.
 */
package app.reader;

import android.view.View;

import com.lordara.readsdk.read.ReadActivity;

/**
 * Title-bar close of ReadActivity: closes the screen.
 */
public class CloseClickListener implements View.OnClickListener {

    public final ReadActivity activity;

    public CloseClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
