/*
 * Configuration that Jackson can read from JSON and that Android can pass between components as a
 * Parcelable. The outer bean holds a notify flag and a list of SignConfigItemBean entries.
 * writeToParcel writes the flag as one byte and then the list, and the Parcel constructor reads
 * them back in that same order, handing each element to the item CREATOR. Jackson can use the
 * public no-argument constructor.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignConfigBean implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel; newArray only
     * allocates an empty array.
     */
    public static final Creator<SignConfigBean> CREATOR = new Creator<SignConfigBean>() {
        @Override
        public SignConfigBean createFromParcel(Parcel in) {
            return new SignConfigBean(in);
        }

        @Override
        public SignConfigBean[] newArray(int size) {
            return new SignConfigBean[size];
        }
    };
    public boolean needNotify;
    public List<SignConfigItemBean> signList;

    protected SignConfigBean(Parcel in) {
        needNotify = in.readByte() != 0;
        // createTypedArrayList returns null when the list was written as null, so signList can
        // come back null.
        signList = in.createTypedArrayList(SignConfigItemBean.CREATOR);
    }

    public SignConfigBean() {
    }

    public List<SignConfigItemBean> getSignList() {
        return signList;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public void setSignList(List<SignConfigItemBean> signList) {
        this.signList = signList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(needNotify ? (byte) 1 : 0);
        dest.writeTypedList(signList);
    }

    public static class SignConfigItemBean implements Parcelable {
        public static final Creator<SignConfigItemBean> CREATOR = new Creator<SignConfigItemBean>() {
            @Override
            public SignConfigItemBean createFromParcel(Parcel in) {
                return new SignConfigItemBean(in);
            }

            @Override
            public SignConfigItemBean[] newArray(int size) {
                return new SignConfigItemBean[size];
            }
        };
        private boolean signed;
        private int power;
        private int day;

        public SignConfigItemBean() {
        }

        public int getDay() {
            return day;
        }

        public int getPower() {
            return power;
        }

        public boolean isSigned() {
            return signed;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        /**
         * Reads fields in the exact order writeToParcel writes them: a byte for signed, then
         * power, then day. Swapping two reads would put day into power. Example: signed true,
         * power 5, day 3 is written as byte 1, int 5, int 3.
         */
        protected SignConfigItemBean(Parcel in) {
            signed = in.readByte() != 0;
            power = in.readInt();
            day = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(signed ? (byte) 1 : 0);
            dest.writeInt(power);
            dest.writeInt(day);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
