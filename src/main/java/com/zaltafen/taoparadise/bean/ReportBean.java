/*
 * One report record whose Jackson names are shortened: commandId, content, trxTime and userId
 * travel as the JSON keys cId, ct, t and uId.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class ReportBean {

    @JsonProperty(value = "cId")
    private int commandId;

    /**
     * content is an open string-to-object map, so when Jackson builds it, its values may be nested
     * maps, lists, numbers, booleans or strings.
     */
    @JsonProperty(value = "ct")
    private Map<String, Object> content;

    @JsonProperty(value = "t")
    private long trxTime;

    @JsonProperty(value = "uId")
    private String userId;

    public int getCommandId() {
        return commandId;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    public long getTrxTime() {
        return trxTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

    public void setTrxTime(long trxTime) {
        this.trxTime = trxTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
