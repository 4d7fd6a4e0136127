/*
 * Channel tab bean that adds a numeric id, the TabView class to show, an image config and red dot
 * state to BaseTabBean. fragment defaults to FeedsFragment and changes only through setFragment or
 * a constructor that takes a class. writeToParcel writes the base fields first, then id, fragment,
 * image config, red dot flag and red dot count. The Parcel constructor reads them back in that
 * order after super(in).
 */
package com.qualerix.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.mvp.tab.TabView;

public class ChannelBean extends BaseTabBean {
    private int id;
    /**
     * Constructors without a fragment parameter keep this default.
     */
    private Class<? extends TabView> fragment = FeedsFragment.class;
    private ImageConfig imageConfig;
    private boolean isShowRedDot;
    /**
     * This count is stored apart from isShowRedDot, and nothing in this class ties the two
     * together.
     */
    private int redDotNum;

    public ChannelBean() {
    }

    public Class<? extends TabView> getFragment() {
        return fragment;
    }

    public int getId() {
        return id;
    }

    public ImageConfig getImageConfig() {
        return imageConfig;
    }

    public int getRedDotNum() {
        return redDotNum;
    }

    public boolean isShowRedDot() {
        return isShowRedDot;
    }

    public void setFragment(Class<? extends TabView> fragment) {
        this.fragment = fragment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageConfig(ImageConfig imageConfig) {
        this.imageConfig = imageConfig;
    }


    public void setRedDotNum(int redDotNum) {
        this.redDotNum = redDotNum;
    }

    public void setShowRedDot(boolean showRedDot) {
        isShowRedDot = showRedDot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        // A Class object is Serializable, so the fragment class goes through Java serialization
        // inside the parcel.
        dest.writeSerializable(this.fragment);
        // A null imageConfig is written as a null marker and read back as null.
        dest.writeParcelable(this.imageConfig, flags);
        dest.writeByte(this.isShowRedDot ? (byte) 1 : (byte) 0);
        dest.writeInt(this.redDotNum);
    }

    /**
     * Constructors leave every field they don't take at its default: null strings, null
     * imageConfig and FeedsFragment.
     */
    public ChannelBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ChannelBean(int id, String name, String from) {
        this.id = id;
        this.name = name;
        this.from = from;
    }

    public ChannelBean(int id, String name, String from, Class<? extends TabView> fragment) {
        this.id = id;
        this.name = name;
        this.from = from;
        this.fragment = fragment;
    }

    /**
     * This is the only constructor that also sets url, and both WebChannelBean constructors
     * forward to it.
     */
    public ChannelBean(int id, String name, String from, String url, Class<? extends TabView> fragment) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.fragment = fragment;
        this.from = from;
    }


    public ChannelBean(int id, String name, Class<? extends TabView> fragment) {
        this.id = id;
        this.name = name;
        this.fragment = fragment;
    }

    protected ChannelBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        // The cast is unchecked, so whatever class writeToParcel stored is taken as a TabView
        // type.
        this.fragment = (Class<? extends TabView>) in.readSerializable();
        // ImageConfig's class loader lets the parcel find that class when it rebuilds the nested
        // object.
        this.imageConfig = in.readParcelable(ImageConfig.class.getClassLoader());
        this.isShowRedDot = in.readByte() != 0;
        this.redDotNum = in.readInt();
    }

    public static final Parcelable.Creator<ChannelBean> CREATOR = new Parcelable.Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
