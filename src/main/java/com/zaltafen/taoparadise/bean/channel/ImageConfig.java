/*
 * Pairs an image reference with a show flag. Jackson reads it from JSON, and a Parcel stores the
 * image string followed by the flag as one byte.
 */
package com.zaltafen.taoparadise.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ImageConfig implements Parcelable {
    private String image;

    /**
     * Pins the JSON key to isShow; from the isShow getter and setShow setter, Jackson would
     * otherwise derive the property name show.
     */
    @JsonProperty("isShow")
    private boolean isShow;

    public String getImage() {
        return image;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ImageConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the image first and then the flag byte, matching writeToParcel; any non-zero byte
     * means shown.
     */
    protected ImageConfig(Parcel in) {
        this.image = in.readString();
        this.isShow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ImageConfig> CREATOR = new Parcelable.Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel source) {
            return new ImageConfig(source);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
