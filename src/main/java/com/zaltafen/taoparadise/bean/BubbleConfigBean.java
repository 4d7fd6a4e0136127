/*
 * Serializable configuration for one bubble: button text, a visibility flag, left and top ints,
 * reward integers, a type, a title string and a list of HourBean entries. Jackson maps the JSON
 * keys btnText and title onto fields with other names and skips unknown keys.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BubbleConfigBean implements Serializable {

    @JsonProperty("btnText")
    private String text;
    /**
     * Annotated so the JSON key isShow binds here; from the accessor names isShow and setShow
     * alone, Jackson would infer a property called show.
     */
    @JsonProperty("isShow")
    private boolean isShow;
    private int left;
    private ArrayList<Integer> rewards;
    private int top;
    private String type;
    /**
     * The JSON key title fills the field named distance, so getDistance and setDistance read and
     * write the title value.
     */
    @JsonProperty("title")
    private String distance;
    private ArrayList<HourBean> hours;

    /**
     * A fixed serialVersionUID keeps serialized instances readable while it stays the same;
     * changing it makes previously serialized objects fail to load.
     */
    private static final long serialVersionUID = -5159452558946849838L;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getLeft() {
        return this.left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public ArrayList<Integer> getRewards() {
        return this.rewards;
    }

    public void setRewards(ArrayList<Integer> rewards) {
        this.rewards = rewards;
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ArrayList<HourBean> getHours() {
        return hours;
    }

    public void setHours(ArrayList<HourBean> hours) {
        this.hours = hours;
    }
}
