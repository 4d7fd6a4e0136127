/*
 * Represents one wallet record (reason, creation time and amount) as a feed item tagged with the
 * wallet feed type. It crosses Parcels by writing the base class's fields first and then its own.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

public class WalletFeedBean extends BaseFeedBean  {

    private String reasonMsg;//变更原因
    private long createTime;
    private String amount;//金额

    /**
     * Tags every instance built this way as FeedType.WALLET so feed code can tell it apart. The
     * Parcel constructor does not call this, so there the type comes only from what super(in)
     * restores.
     */
    public WalletFeedBean(){
        setFeedType(FeedType.WALLET);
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

    public static final Creator<WalletFeedBean> CREATOR = new Creator<WalletFeedBean>() {
        @Override
        public WalletFeedBean createFromParcel(Parcel source) {
            return new WalletFeedBean(source);
        }

        @Override
        public WalletFeedBean[] newArray(int size) {
            return new WalletFeedBean[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: base fields first, then reasonMsg, createTime
     * and amount.
     */
    protected WalletFeedBean(Parcel in) {
        super(in);
        this.reasonMsg = in.readString();
        this.createTime = in.readLong();
        this.amount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.reasonMsg);
        dest.writeLong(this.createTime);
        dest.writeString(this.amount);
    }
}
