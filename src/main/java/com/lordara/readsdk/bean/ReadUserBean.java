/*
 * Carries the reader's user id across an Intent as a Parcelable. writeToParcel writes the id and
 * the Parcel constructor reads it back, so the two must keep the same fields in the same order.
 */
package com.lordara.readsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in reader handed to ReadActivity. ReadActivity opens only for a bean with a user id.
 */
public class ReadUserBean implements Parcelable {

    public String userId;

    public ReadUserBean() {
    }

    protected ReadUserBean(Parcel in) {
        // A null id written with writeString reads back as null, so a bean without an id arrives
        // without one.
        userId = in.readString();
    }

    public static final Creator<ReadUserBean> CREATOR = new Creator<ReadUserBean>() {
        @Override
        public ReadUserBean createFromParcel(Parcel in) {
            return new ReadUserBean(in);
        }

        @Override
        public ReadUserBean[] newArray(int size) {
            return new ReadUserBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }
}
