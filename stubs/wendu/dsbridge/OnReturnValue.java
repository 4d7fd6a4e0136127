// Stand-in for DSBridge (wendu.dsbridge.OnReturnValue), which no registry serves: receives what a
// page's JavaScript handler returned to DWebView.callHandler.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
