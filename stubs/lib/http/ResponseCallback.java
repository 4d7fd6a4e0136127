// Stand-in for the HTTP callback of the lordara ad and video SDK core (lib.http), which no
// registry serves: its methods are called on the Looper it was made with.
package lib.http;

import android.os.Looper;

public abstract class ResponseCallback<T> {

    public final Looper looper;

    public ResponseCallback(Looper looper) {
        this.looper = looper;
    }

    public abstract void onResponse(CallHandle call, HttpResponse<T> response);

    public abstract void onFailure(CallHandle call, Throwable e);
}
