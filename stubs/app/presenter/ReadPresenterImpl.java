// Stand-in for the lordara read SDK's ReadPresenterImpl (app.presenter), which no registry serves.
// It fetches the reading page's url from the SDK makers' server, which is not here, so every load
// fails and ReadFragment shows its error view.
package app.presenter;

import androidx.fragment.app.FragmentActivity;

import app.reader.LoadDataCallback;

public class ReadPresenterImpl implements ReadPresenter {

    public ReadPresenterImpl(FragmentActivity activity) {
    }

    public void loadData(LoadDataCallback callback) {
        callback.onFailure("no read server");
    }

    @Override
    public void destroy() {
    }
}
