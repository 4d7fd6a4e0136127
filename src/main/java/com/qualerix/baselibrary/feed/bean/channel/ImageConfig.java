/*
 * Small Parcelable holding an image string and a show flag, which Jackson fills with the flag
 * under JSON key "isShow". It is parcelled as the string followed by a byte and read back in that
 * order.
 */
package com.qualerix.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ImageConfig implements Parcelable {
    private String image;
    /**
     * The name is pinned because Jackson would otherwise derive the property name "show" from
     * isShow() and setShow().
     */
    @JsonProperty("isShow")
    private boolean isShow;

    public ImageConfig() {
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        // true is written as 1 and false as 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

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
