/*
 * Login response holding an auth string, a wxCode string and the account's UserInfoBean. Jackson
 * fills it from JSON, maps the "account" property onto userInfoBean and skips unknown properties.
 * The bean can also be passed through a Parcel, with the nested user info written as a Parcelable.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(
        ignoreUnknown = true)
public class LoginBean implements Parcelable {

    private String auth;
    private String wxCode;
    @JsonProperty("account")
    private UserInfoBean userInfoBean;

    public LoginBean() {
    }

    public String getAuth() {
        return auth;
    }

    public UserInfoBean getUserInfoBean() {
        // Never returns null: when no account was set it returns a fresh empty UserInfoBean that
        // is not stored, so each call returns a new object and changes made to it are lost.
        return userInfoBean == null ? new UserInfoBean() : userInfoBean;
    }

    public String getWxCode() {
        return wxCode;
    }

    /**
     * Sets the same field that the "account" JSON property fills; it is named after that property
     * rather than after the getter.
     */
    public void setAccount(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auth);
        dest.writeString(this.wxCode);
        // userInfoBean goes last and is read back with UserInfoBean's class loader; a null value
        // round-trips as null, which getUserInfoBean then covers.
        dest.writeParcelable(this.userInfoBean, flags);
    }

    protected LoginBean(Parcel in) {
        this.auth = in.readString();
        this.wxCode = in.readString();
        this.userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
