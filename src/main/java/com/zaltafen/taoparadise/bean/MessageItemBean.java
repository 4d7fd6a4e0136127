/*
 * System message item for a feed list, holding a message type, origin, title, url and a publish
 * time stored as a long. The no-arg constructor tags each item it builds with the SYSTEM_MESSAGE
 * feed type. The item crosses a Parcel with the base-class fields first, then its own fields.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

public class MessageItemBean extends BaseFeedBean {

    private String msgType;
    private String origin;
    private String title;
    private String url;
    /**
     * Kept as a raw long; this class applies no unit or format to it.
     */
    private long   publishTime;

    public MessageItemBean() {
        setFeedType(FeedType.SYSTEM_MESSAGE);
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOrigin() {
        return origin;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is msgType, title, url, origin, publishTime, which differs from the
        // declaration order; the constructor below follows this write order, not the field list.
        super.writeToParcel(dest, flags);
        dest.writeString(this.msgType);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.origin);
        dest.writeLong(this.publishTime);
    }

    protected MessageItemBean(Parcel in) {
        // Reads the base fields before this class's own, matching super.writeToParcel above;
        // swapping the order would shift every later read.
        super(in);
        this.msgType = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.origin = in.readString();
        this.publishTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageItemBean> CREATOR = new Creator<MessageItemBean>() {
        @Override
        public MessageItemBean createFromParcel(Parcel source) {
            return new MessageItemBean(source);
        }

        @Override
        public MessageItemBean[] newArray(int size) {
            return new MessageItemBean[size];
        }
    };
}
