/*
 * Describes one bottom navigation tab: the inherited from and name, icon image URLs, a default
 * image resource id, the fragment class to show, and icon drawables. Only the URLs, the image id
 * and the fragment class go into a Parcel, after the base tab fields. The three drawables are not
 * written, so an instance rebuilt from a Parcel has them null and needs them set again.
 */
package com.zaltafen.taoparadise.bean.channel;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.baselibrary.feed.bean.channel.BaseTabBean;

import java.io.Serializable;

public class BottomTabBean extends BaseTabBean implements Serializable {
    private static final long serialVersionUID = -2873467411072534526L;
    private String imageUrl;

    private String selectedImage;
    private int defaultImageId;
    private StateListDrawable iconDrawable;
    /**
     * Kept as a raw Class and parcelled with writeSerializable, which works because Class
     * implements Serializable.
     */
    private Class fragmentClass;//跳转的fragment
    private Drawable selectedDrawable;
    private Drawable unSelectedDrawable;

    public int getDefaultImageId() {
        return defaultImageId;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public StateListDrawable getIconDrawable() {
        return iconDrawable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public String getSelectedImage() {
        return selectedImage;
    }

    public Drawable getUnSelectedDrawable() {
        return unSelectedDrawable;
    }

    public void setDefaultImageId(int defaultImageId) {
        this.defaultImageId = defaultImageId;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setIconDrawable(StateListDrawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }

    public void setSelectedImage(String selectedImage) {
        this.selectedImage = selectedImage;
    }

    public void setUnSelectedDrawable(Drawable unSelectedDrawable) {
        this.unSelectedDrawable = unSelectedDrawable;
    }

    public BottomTabBean() {
    }

    /**
     * Builds a tab from local data. from and name are base class fields assigned directly, while
     * image URLs and drawables stay null until their setters fill them.
     */
    public BottomTabBean(String from,
                         String name,
                         int defaultImageId,
                         Class fragmentClass) {
        this.from = from;
        this.name = name;
        this.defaultImageId = defaultImageId;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first and read first in the Parcel constructor. Own fields
        // follow in the order imageUrl, selectedImage, defaultImageId, fragmentClass, which the
        // constructor must mirror.
        super.writeToParcel(dest, flags);
        dest.writeString(this.imageUrl);
        dest.writeString(this.selectedImage);
        dest.writeInt(this.defaultImageId);
        dest.writeSerializable(this.fragmentClass);
    }

    protected BottomTabBean(Parcel in) {
        super(in);
        this.imageUrl = in.readString();
        this.selectedImage = in.readString();
        this.defaultImageId = in.readInt();
        // readSerializable returns Object, hence the cast back to Class.
        this.fragmentClass = (Class) in.readSerializable();
    }

    /**
     * Lets Android rebuild tabs from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BottomTabBean> CREATOR = new Parcelable.Creator<BottomTabBean>() {
        @Override
        public BottomTabBean createFromParcel(Parcel source) {
            return new BottomTabBean(source);
        }

        @Override
        public BottomTabBean[] newArray(int size) {
            return new BottomTabBean[size];
        }
    };
}
