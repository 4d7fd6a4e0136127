// Stand-in for the lordara read SDK's ReadPresenterImpl (app.presenter), which no registry serves.
// It asks the SDK makers' content server for the reader's page url; the answer comes later on the
// main thread, as a network answer does. That server is not here: `contentServer` is the page it
// would answer, null (so every load fails and ReadFragment shows its error view) unless a test
// plays the server's part by setting it.
package app.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.reader.LoadDataCallback;

public class ReadPresenterImpl implements ReadPresenter {

    public static String contentServer;

    private final Handler main = new Handler(Looper.getMainLooper());

    public ReadPresenterImpl(FragmentActivity activity) {
    }

    public void loadData(LoadDataCallback callback) {
        String page = contentServer;
        main.post(() -> {
            if (page == null) {
                callback.onFailure("no read server");
            } else {
                callback.onSuccess(page);
            }
        });
    }

    @Override
    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
