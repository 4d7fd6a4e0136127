package com.qualerix.commonlibrary.bean;

/**
 * EventBus message: code says what happened, data carries an optional payload.
 */
public class Event {

    private int code;
    private Object data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
