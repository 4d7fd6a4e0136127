/*
 * Abstract Parcelable base for feed items, holding the feed type, id, sort value, top flag and
 * source string. writeToParcel and the Parcel constructor must use the same order: id, feed type
 * ordinal, top byte, sortValue, from. Subclasses call both and append their own fields after these
 * five. The feed type is sent as its ordinal and rebuilt by indexing the static
 * AbstractFeedType.values() array, so on the reading side that array must already be filled in
 * ordinal order.
 */
package com.qualerix.baselibrary.feed.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.baselibrary.feedbase.AbstractFeedType;

/**
 * Title: BaseFeedBean <br>
 * Description: feed流基础bean <br>
 */
public abstract class BaseFeedBean implements Parcelable {
    /**
     * feed类型
     */
    private AbstractFeedType feedType;
    private String id;
    private String sortValue;
    private boolean top;
    private String from;

    protected BaseFeedBean() { }

    public AbstractFeedType getFeedType() {
        return feedType;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getSortValue() {
        return sortValue;
    }

    public boolean isTop() {
        return top;
    }

    public void setFeedType(AbstractFeedType feedType) {
        this.feedType = feedType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null feed type is written as -1 so the constructor can turn it back into null.
        dest.writeInt(this.feedType == null ? -1 : this.feedType.ordinal());
        // The boolean goes out as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeString(this.sortValue);
        dest.writeString(this.from);
    }

    protected BaseFeedBean(Parcel in) {
        this.id = in.readString();
        int tmpFeedType = in.readInt();
        // The stored ordinal is used directly as an array index, so a type written with ordinal 2
        // comes back as values()[2]. A null values() array yields a null feedType.
        this.feedType = tmpFeedType == -1 ? null : (AbstractFeedType.values() == null ? null : AbstractFeedType.values()[tmpFeedType]);
        this.top = in.readByte() != 0;
        this.sortValue = in.readString();
        this.from = in.readString();
    }

}
