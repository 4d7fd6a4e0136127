/*
 * ChannelBean for web tabs that adds a pay referer, an injected-JS URL and a close-button flag.
 * Its parcel layout is the full ChannelBean layout followed by these three fields, and the Parcel
 * constructor reads the superclass part first. Both constructors forward id, name, from, url and
 * fragment to ChannelBean's five-argument constructor. Only the six-argument one sets payReferer,
 * and injectJsUrl and closeBtn are set only by setters or the parcel.
 */
package com.qualerix.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.baselibrary.mvp.tab.TabView;

public class WebChannelBean extends ChannelBean {
    private String payReferer;
    private String injectJsUrl;
    private boolean closeBtn;

    public WebChannelBean() {
    }

    public String getInjectJsUrl() {
        return injectJsUrl;
    }

    public String getPayReferer() {
        return payReferer;
    }


    public boolean isCloseBtn() {
        return closeBtn;
    }

    public void setCloseBtn(boolean closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setInjectJsUrl(String injectJsUrl) {
        this.injectJsUrl = injectJsUrl;
    }

    public void setPayReferer(String payReferer) {
        this.payReferer = payReferer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must be written first because the Parcel constructor reads
        // super(in) before these three.
        super.writeToParcel(dest, flags);
        dest.writeString(this.payReferer);
        dest.writeString(this.injectJsUrl);
        dest.writeByte(this.closeBtn ? (byte) 1 : (byte) 0);
    }

    public WebChannelBean(int id, String name, String from, String url, Class<? extends TabView> fragment) {
        // payReferer stays null with this constructor.
        super(id, name, from, url, fragment);
    }

    public WebChannelBean(int id, String name, String from, String url, String referer, Class<? extends TabView> fragment) {
        super(id, name, from, url, fragment);
        // The referer argument is stored as payReferer.
        this.payReferer = referer;
    }

    protected WebChannelBean(Parcel in) {
        super(in);
        this.payReferer = in.readString();
        this.injectJsUrl = in.readString();
        this.closeBtn = in.readByte() != 0;
    }

    /**
     * Returns WebChannelBean so the extra fields are read and the subtype is kept.
     */
    public static final Parcelable.Creator<WebChannelBean> CREATOR = new Parcelable.Creator<WebChannelBean>() {
        @Override
        public WebChannelBean createFromParcel(Parcel source) {
            return new WebChannelBean(source);
        }

        @Override
        public WebChannelBean[] newArray(int size) {
            return new WebChannelBean[size];
        }
    };
}
