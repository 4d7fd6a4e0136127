// Stand-in for the lordara news SDK's ConnectivityMonitor (common.network), which no registry
// serves: it keeps the pages that listen for network changes. The SDK's network watch (started by
// its init, which is not here) is not part of the stand-in, so listeners are kept and never told.
package common.network;

import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectivityMonitor {

    public interface ConnectivityListener {
    }

    private static final ConnectivityMonitor INSTANCE = new ConnectivityMonitor();

    private final CopyOnWriteArrayList<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();

    public static ConnectivityMonitor getInstance() {
        return INSTANCE;
    }

    public void register(ConnectivityListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(ConnectivityListener listener) {
        listeners.remove(listener);
    }
}
