/*
 * Tab description bean that Jackson can fill and that can travel as either Parcelable or
 * Serializable. The JSON keys cross over: JSON "name" fills the from field and JSON "title" fills
 * the name field. Parcel order is from, url, injectjs, name, and subclasses append their own
 * fields after these four.
 */
package com.qualerix.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Title: BaseTabBean <br>
 * Description: BaseTabBean <br>
 */
public class BaseTabBean implements Parcelable, java.io.Serializable {
    /**
     * The JSON key "name" fills from, not the name field.
     */
    @JsonProperty("name")
    protected String from;
    /**
     * The JSON key "title" fills the name field.
     */
    @JsonProperty(value = "title")
    protected String name;
    protected String url;
    protected String injectjs;

    public BaseTabBean() {
    }

    public String getFrom() {
        return from;
    }

    public String getInjectjs() {
        return injectjs;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInjectjs(String injectjs) {
        this.injectjs = injectjs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor.
        dest.writeString(this.from);
        dest.writeString(this.url);
        dest.writeString(this.injectjs);
        dest.writeString(this.name);
    }

    /**
     * Subclass Parcel constructors call this first, so these four reads always come before theirs.
     */
    protected BaseTabBean(Parcel in) {
        this.from = in.readString();
        this.url = in.readString();
        this.injectjs = in.readString();
        this.name = in.readString();
    }

    /**
     * Rebuilds a plain BaseTabBean, and subclasses declare their own CREATOR so their type
     * survives unparcelling.
     */
    public static final Parcelable.Creator<BaseTabBean> CREATOR = new Parcelable.Creator<BaseTabBean>() {
        @Override
        public BaseTabBean createFromParcel(Parcel source) {
            return new BaseTabBean(source);
        }

        @Override
        public BaseTabBean[] newArray(int size) {
            return new BaseTabBean[size];
        }
    };
}
