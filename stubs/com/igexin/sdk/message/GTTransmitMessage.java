// Stand-in for the Getui push SDK's pass-through message (com.getui:gtsdk, which no registry
// serves).
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private String taskId;
    private byte[] payload;

    public String getTaskId() {
        return taskId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
