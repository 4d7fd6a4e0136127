package app.bridge;

/**
 * Answers page data sent to a registered handler name, optionally replying through the callback.
 */
public interface MessageHandler {
    void handle(String data, ResponseCallback callback);
}
