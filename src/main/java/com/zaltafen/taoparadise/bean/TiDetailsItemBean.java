/*
 * A feed entry, as a BaseFeedBean subclass, that is readable from JSON and transportable as a
 * Parcelable. The no-argument constructor tags each new instance with FeedType.Ti_DETAILS. The
 * Parcel constructor first lets the superclass read its own part, then reads this class's five
 * fields in the order writeToParcel wrote them after the superclass part.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TiDetailsItemBean extends BaseFeedBean {

    private String reasonMsg;
    private long createTime;
    private String candy;
    private int reason;
    /**
     * A boxed Integer so it can be null, which is why it is written with writeValue; writeInt
     * could not carry a null.
     */
    private Integer transferStatus;

    public TiDetailsItemBean() {
        // Only this constructor sets the feed type; the Parcel constructor below does not call
        // setFeedType itself.
        setFeedType(FeedType.Ti_DETAILS);
    }

    public String getCandy() {
        return candy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public Integer getTransferStatus() {
        return transferStatus;
    }

    public void setCandy(String candy) {
        this.candy = candy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    public void setTransferStatus(Integer transferStatus) {
        this.transferStatus = transferStatus;
    }

    public static final Parcelable.Creator<TiDetailsItemBean> CREATOR = new Parcelable.Creator<TiDetailsItemBean>() {
        @Override
        public TiDetailsItemBean createFromParcel(Parcel in) {
            return new TiDetailsItemBean(in);
        }

        @Override
        public TiDetailsItemBean[] newArray(int size) {
            return new TiDetailsItemBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first because the Parcel constructor calls super(in)
        // before reading the fields below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.reasonMsg);
        dest.writeLong(this.createTime);
        dest.writeString(this.candy);
        dest.writeInt(this.reason);
        dest.writeValue(this.transferStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected TiDetailsItemBean(Parcel in) {
        super(in);
        this.reasonMsg = in.readString();
        this.createTime = in.readLong();
        this.candy = in.readString();
        this.reason = in.readInt();
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        this.transferStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
