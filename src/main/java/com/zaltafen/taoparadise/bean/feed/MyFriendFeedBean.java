/*
 * Friend entry for a feed list. Jackson fills it from JSON and skips unknown properties. It also
 * travels between Android components as a Parcelable. The no-argument constructor tags each
 * instance with the MY_FRIENDS feed type. writeToParcel and the Parcel constructor must read and
 * write the same fields in the same order, after the base class has handled its own fields.
 */
package com.zaltafen.taoparadise.bean.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.feed.FeedType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFriendFeedBean extends BaseFeedBean {
    /**
     * Nested user data, parcelled through UserInfoBean's own Parcelable implementation.
     */
    private UserInfoBean accountDto;
    private String autoId;
    private int activeStatus;
    /**
     * The speed and power values are kept as strings, exactly as received, with no parsing here.
     */
    private String baseSpeed;
    private String addSpeed;
    private String personalPower;
    private String groupPower;

    public MyFriendFeedBean() {
        super();
        setFeedType(FeedType.MY_FRIENDS);
    }

    public UserInfoBean getAccountDto() {
        return accountDto;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getAddSpeed() {
        return addSpeed;
    }

    public String getAutoId() {
        return autoId;
    }

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public String getGroupPower() {
        return groupPower;
    }

    public String getPersonalPower() {
        return personalPower;
    }

    public void setAccountDto(UserInfoBean accountDto) {
        this.accountDto = accountDto;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setGroupPower(String groupPower) {
        this.groupPower = groupPower;
    }

    public void setPersonalPower(String personalPower) {
        this.personalPower = personalPower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so the Parcel constructor must call super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(accountDto, flags);
        dest.writeString(autoId);
        dest.writeInt(activeStatus);
        dest.writeString(baseSpeed);
        dest.writeString(addSpeed);
        dest.writeString(personalPower);
        dest.writeString(groupPower);
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel, so it
     * must stay public static final and keep the name CREATOR.
     */
    public static final Parcelable.Creator<MyFriendFeedBean> CREATOR = new Parcelable.Creator<MyFriendFeedBean>() {
        @Override
        public MyFriendFeedBean createFromParcel(Parcel in) {
            return new MyFriendFeedBean(in);
        }

        @Override
        public MyFriendFeedBean[] newArray(int size) {
            return new MyFriendFeedBean[size];
        }
    };

    protected MyFriendFeedBean(Parcel in) {
        super(in);
        // Reads with UserInfoBean's class loader so the nested object can be rebuilt. The read
        // order below mirrors writeToParcel exactly, because swapping any two reads would put
        // values into the wrong fields.
        accountDto = in.readParcelable(UserInfoBean.class.getClassLoader());
        autoId = in.readString();
        activeStatus = in.readInt();
        baseSpeed = in.readString();
        addSpeed = in.readString();
        personalPower = in.readString();
        groupPower = in.readString();
    }
}
