// Stand-in for the Getui push SDK's pass-through message (com.getui:gtsdk, which no registry
// serves).
package com.igexin.sdk.message;

public class GTTransmitMessage implements java.io.Serializable {
    private String taskId;
    private byte[] payload;

    public GTTransmitMessage(String taskId, byte[] payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
