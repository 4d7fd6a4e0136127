/*
 * Single feed row for a bean detail entry, holding an amount, a creation time and a reason
 * message. Jackson fills it with unknown keys ignored, and it can pass through a Parcel. Each
 * instance from the public constructor is tagged FeedType.BEANS_DETAILS.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BeansDetailsItemBean extends BaseFeedBean {

    private String amount;
    private long createTime;
    private String reasonMsg;

    /**
     * This no-arg constructor sets the feed type, so rows built from JSON carry the BEANS_DETAILS
     * type without the caller doing it.
     */
    public BeansDetailsItemBean() {
        super();
        setFeedType(FeedType.BEANS_DETAILS);
    }

    public String getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    /**
     * Writes reasonMsg, createTime, amount after the superclass fields; this differs from
     * declaration order and must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.reasonMsg);
        dest.writeLong(this.createTime);
        dest.writeString(this.amount);
    }

    /**
     * Reads in the same order as writeToParcel; this constructor does not call setFeedType itself.
     */
    protected BeansDetailsItemBean(Parcel in) {
        super(in);
        this.reasonMsg = in.readString();
        this.createTime = in.readLong();
        this.amount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BeansDetailsItemBean> CREATOR = new Parcelable.Creator<BeansDetailsItemBean>() {
        @Override
        public BeansDetailsItemBean createFromParcel(Parcel source) {
            return new BeansDetailsItemBean(source);
        }

        @Override
        public BeansDetailsItemBean[] newArray(int size) {
            return new BeansDetailsItemBean[size];
        }
    };
}
