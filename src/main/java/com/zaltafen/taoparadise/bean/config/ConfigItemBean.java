/*
 * Describes one configurable UI entry: its type, sort order, texts, image names, link and display
 * flags. It exposes the type through ConfigItemType and the order through Sortable. It implements
 * Parcelable so an entry can be handed between Android components, writing its fields in one fixed
 * order and reading them back in that same order. The shorter constructors fill only the type, the
 * type and height, or the type, round, title, icon and url group.
 */
package com.zaltafen.taoparadise.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfigItemBean implements Sortable, ConfigItemType, Parcelable {
    /**
     * 数据ID
     */
    private String dataId;
    /**
     * 跳转链接
     */
    private String url;
    /**
     * 描述
     */
    private String desc;
    /**
     * 描述是否加粗
     */
    private boolean descBold;
    /**
     * UI类型
     */
    private int type;
    /**
     * 图片圆角
     */
    private int round;
    /**
     * 排序
     */
    private int sort;
    /**
     * 标题
     */
    private String title;
    /**
     * 图标name
     */
    private String icon;
    /**
     * 配图name
     */
    private String image;
    /**
     * 按钮标题
     */
    private String btnTitle;
    /**
     * 按钮图片
     */
    private String btnImage;
    /**
     * 是否显示
     */
    @JsonProperty("isShow")
    private boolean isShow = true;
    /**
     * 是否折叠
     */
    private boolean isFold;
    /**
     * 高度
     */
    private int height;

    /**
     * Leaves every field at its default except isShow, which its initializer sets to true.
     */
    public ConfigItemBean() {
    }

    /**
     * @param type 类型
     */
    public ConfigItemBean(int type) {
        // Sets only the UI type, so isShow still starts true and all string fields stay null.
        this.type = type;
    }

    /**
     * @param type   类型
     * @param height 高度
     */
    public ConfigItemBean(int type, int height) {
        this.type = type;
        this.height = height;
    }

    /**
     * @param type  类型
     * @param round 圆角
     */
    public ConfigItemBean(int type, int round, String title, String icon, String url) {
        // Fills the type, corner radius, title, icon name and link, while desc, image, the button
        // fields, sort and height keep their defaults.
        this.type = type;
        this.round = round;
        this.title = title;
        this.icon = icon;
        this.url = url;
    }

    public String getBtnImage() {
        return btnImage;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDesc() {
        return desc;
    }

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int getItemType() {
        // Returns the same type field as getType, so code that only knows ConfigItemType can still
        // read the UI type.
        try {
            return type;
        } catch (Exception e) {
            e.printStackTrace();
            return 1003;
        }

    }

    public int getRound() {
        return round;
    }

    @Override
    public int getSort() {
        // The sort key for Sortable. It is 0 when never set, so entries without one tie with any
        // entry given 0.
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDescBold() {
        return descBold;
    }

    public boolean isFold() {
        return isFold;
    }

    /**
     * Backed by the field that the annotation binds to the JSON key isShow. It starts true, so an
     * entry shows unless the data or setShow turns it off.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setBtnImage(String btnImage) {
        this.btnImage = btnImage;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescBold(boolean descBold) {
        this.descBold = descBold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor exactly, because a Parcel carries no
        // field names. Swapping two writes, for example round before type, would load each value
        // into the other's field.
        dest.writeString(this.dataId);
        dest.writeString(this.url);
        dest.writeString(this.desc);
        dest.writeInt(this.type);
        dest.writeInt(this.round);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.image);
        dest.writeString(this.btnImage);
        dest.writeString(this.btnTitle);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.descBold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
        dest.writeInt(this.height);
        dest.writeByte(this.isFold ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values in writeToParcel's order. The isShow byte read here overwrites the true
     * initializer, so an entry that was hidden stays hidden after transfer.
     */
    protected ConfigItemBean(Parcel in) {
        this.dataId = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
        this.type = in.readInt();
        this.round = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.image = in.readString();
        this.btnImage = in.readString();
        this.btnTitle = in.readString();
        this.descBold = in.readByte() != 0;
        this.isShow = in.readByte() != 0;
        this.sort = in.readInt();
        this.height = in.readInt();
        this.isFold = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild entries, and createFromParcel
     * hands the work to the protected constructor.
     */
    public static final Parcelable.Creator<ConfigItemBean> CREATOR = new Parcelable.Creator<ConfigItemBean>() {
        @Override
        public ConfigItemBean createFromParcel(Parcel source) {
            return new ConfigItemBean(source);
        }

        @Override
        public ConfigItemBean[] newArray(int size) {
            return new ConfigItemBean[size];
        }
    };
}
