// Stand-in for the Getui push SDK's notification message (com.getui:gtsdk, which no registry
// serves).
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
