/*
 * One row of a bonus ranking feed: rank number, nickname, avatar, bonus amount, total power and a
 * type string, all as Strings. It extends BaseFeedBean, tags itself FeedType.BONUS_RANK when built
 * with the public constructor, and can pass through a Parcel.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

public class BonusRankBean extends BaseFeedBean {
    private String bonusAmount;
    private String nickName;
    /**
     * The rank is text, so sorting rows by it as a String puts "10" before "2".
     */
    private String num;
    private String avatar;
    private String totalPower;
    private String type;

    /**
     * Sets the feed type so every row made by this constructor is marked BONUS_RANK without the
     * caller doing it.
     */
    public BonusRankBean() {
        super();
        setFeedType(FeedType.BONUS_RANK);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNum() {
        return num;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public String getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes six strings after the superclass data, in the order bonusAmount, nickName, num,
     * avatar, totalPower, type; the Parcel constructor must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.bonusAmount);
        dest.writeString(this.nickName);
        dest.writeString(this.num);
        dest.writeString(this.avatar);
        dest.writeString(this.totalPower);
        dest.writeString(this.type);
    }

    /**
     * Mirrors writeToParcel; a new field must be written and read at the same position in both, or
     * later strings shift into the wrong fields.
     */
    protected BonusRankBean(Parcel in) {
        super(in);
        this.bonusAmount = in.readString();
        this.nickName = in.readString();
        this.num = in.readString();
        this.avatar = in.readString();
        this.totalPower = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel machinery calls this creator to rebuild single rows and arrays of rows.
     */
    public static final Parcelable.Creator<BonusRankBean> CREATOR = new Parcelable.Creator<BonusRankBean>() {
        @Override
        public BonusRankBean createFromParcel(Parcel source) {
            return new BonusRankBean(source);
        }

        @Override
        public BonusRankBean[] newArray(int size) {
            return new BonusRankBean[size];
        }
    };
}
