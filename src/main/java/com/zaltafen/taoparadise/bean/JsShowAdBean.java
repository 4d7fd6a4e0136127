/*
 * Parameters for playing a rewarded video: the playback type, the game ID and the ad unit ID, all
 * held as strings. JsGameHandleBean nests this class, and it crosses a Parcel by writing and
 * reading the three strings in a fixed order.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JsShowAdBean implements Parcelable {
    private String type;//激励视频播放类型
    private String gameId;//游戏ID
    private String unitId;//广告位ID

    public String getGameId() {
        return gameId;
    }

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }


    public JsShowAdBean() {
    }

    /**
     * Sets only the playback type; gameId and unitId stay null until their setters run.
     */
    public JsShowAdBean(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as type, gameId, unitId; the Parcel constructor must read in this same order, or
        // the values land in the wrong fields.
        dest.writeString(this.type);
        dest.writeString(this.gameId);
        dest.writeString(this.unitId);
    }

    protected JsShowAdBean(Parcel in) {
        this.type = in.readString();
        this.gameId = in.readString();
        this.unitId = in.readString();
    }

    public static final Creator<JsShowAdBean> CREATOR = new Creator<JsShowAdBean>() {
        @Override
        public JsShowAdBean createFromParcel(Parcel source) {
            return new JsShowAdBean(source);
        }

        @Override
        public JsShowAdBean[] newArray(int size) {
            return new JsShowAdBean[size];
        }
    };
}
