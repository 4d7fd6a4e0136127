/*
 * Carries update info between components as a Parcelable. writeToParcel writes the fields in the
 * order title, desc, url, force, and the Parcel constructor reads them back in that same order.
 * The two lists must stay in step, or values land in the wrong fields.
 */
package com.qualerix.commonlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * App update info from config: dialog title and description, apk url, and whether the update is
 * forced.
 */
public class UpdateBean implements Parcelable {

    private String title;
    private String desc;
    private String url;
    private boolean force;

    public UpdateBean() {
    }

    protected UpdateBean(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
        // force travels as one byte, written as 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        this.force = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
    }

    /**
     * Parcel and Intent extras use this to rebuild instances through the protected constructor and
     * to size typed arrays.
     */
    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel source) {
            return new UpdateBean(source);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
}
