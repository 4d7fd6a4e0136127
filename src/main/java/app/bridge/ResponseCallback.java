package app.bridge;

/**
 * Receives the data of one reply, which may be null.
 */
public interface ResponseCallback {
    void onResponse(String data);
}
