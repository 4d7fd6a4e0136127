/*
 * Feed item base that adds a style string to BaseFeedBean. It parcels the style and also uses it
 * as the Jackson type discriminator. Parcel writes and reads must keep the same order: superclass
 * state first, then style.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

/**
 * Jackson picks the subtype from the existing style property, and because visible is true it still
 * sets style on the object; the subtype list is empty, so no style value maps to a subclass here.
 */
@JsonTypeInfo(
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        use = JsonTypeInfo.Id.NAME,
        property = "style",
        visible = true
)
@JsonSubTypes({})
public class BaseFeedTypeBean extends BaseFeedBean {

    private String style;

    // Sets the feed type at construction, so subclasses built this way carry their type before any
    // field is filled.
    protected BaseFeedTypeBean(FeedType type) {
        setFeedType(type);
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.style);
    }

    protected BaseFeedTypeBean() {
    }

    // Reads the superclass fields first, then style, matching writeToParcel; changing either order
    // corrupts unparcelling.
    protected BaseFeedTypeBean(Parcel in) {
        super(in);
        this.style = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // This creator builds a plain BaseFeedTypeBean, so unparcelling through it yields the base
    // class, not a subclass.
    public static final Parcelable.Creator<BaseFeedTypeBean> CREATOR = new Parcelable.Creator<BaseFeedTypeBean>() {
        @Override
        public BaseFeedTypeBean createFromParcel(Parcel source) {
            return new BaseFeedTypeBean(source);
        }

        @Override
        public BaseFeedTypeBean[] newArray(int size) {
            return new BaseFeedTypeBean[size];
        }
    };
}
