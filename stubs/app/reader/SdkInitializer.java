// Stand-in for the lordara read SDK's start-up (app.reader.SdkInitializer), which no registry
// serves. The SDK loads its config from the SDK makers' server and starts the NetEase reading
// SDK, neither of which is here, so start() does nothing.
package app.reader;

import android.content.Context;

public class SdkInitializer {

    public SdkInitializer(Context context) {
    }

    public void start() {
    }
}
