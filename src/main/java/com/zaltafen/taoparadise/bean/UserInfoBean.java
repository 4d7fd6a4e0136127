/*
 * Holds a user's profile and account data and moves it between components in two ways. Jackson
 * maps it to and from JSON through the getters and setters, and Android's Parcel stores it through
 * writeToParcel and the Parcel constructor. Those two methods must keep the same field order,
 * because a Parcel is read back by position, not by name.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * When Jackson writes JSON, it leaves out any property whose value is null, so unset string fields
 * and a null accountRole list do not appear in the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserInfoBean implements Parcelable, Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = -7731149399790333018L;

    private String id;//用户id
    private String avatar;//头像
    private String nickName;//昵称
    private String mobilePhone;//手机号
    private boolean cerStatus; //是否实名认证
    private String level;//等级
    private String invitationCode;//邀请码
    private String secretKey;//密钥
    private String gender;//性别
    private String wxAccount;//微信账号
    private boolean hasExchangePwd;//是否设置过交易密码
    private String accountStatus;//账户状态
    private List<String> accountRole;//账户角色
    private String alipayAccount;//支付宝账户
    private String taobaoAccount;//淘宝账号
    private String credit;//信用积分

    public List<String> getAccountRole() {
        return accountRole;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCredit() {
        return credit;
    }

    /**
     * Returns the stored string typed as Object, so callers need a cast or toString to use it as
     * text.
     */
    public Object getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLevel() {
        return level;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTaobaoAccount() {
        return taobaoAccount;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public boolean isCerStatus() {
        return cerStatus;
    }

    public boolean isHasExchangePwd() {
        return hasExchangePwd;
    }

    public void setAccountRole(List<String> accountRole) {
        this.accountRole = accountRole;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCerStatus(boolean cerStatus) {
        this.cerStatus = cerStatus;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasExchangePwd(boolean hasExchangePwd) {
        this.hasExchangePwd = hasExchangePwd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setTaobaoAccount(String taobaoAccount) {
        this.taobaoAccount = taobaoAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays of this
     * type; both delegate straight to the Parcel constructor and to array creation.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public UserInfoBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding a field means inserting
     * the read and the write at the same position in both methods, or every later field is read
     * from the wrong slot.
     */
    protected UserInfoBean(Parcel in) {
        id = in.readString();
        avatar = in.readString();
        nickName = in.readString();
        mobilePhone = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        cerStatus = in.readByte() != 0;
        level = in.readString();
        invitationCode = in.readString();
        secretKey = in.readString();
        gender = in.readString();
        wxAccount = in.readString();
        hasExchangePwd = in.readByte() != 0;
        accountStatus = in.readString();
        // Pairs with writeStringList; a null list written there comes back as null here.
        accountRole = in.createStringArrayList();
        alipayAccount = in.readString();
        taobaoAccount = in.readString();
        credit = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are stored, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(mobilePhone);
        dest.writeByte((byte) (cerStatus ? 1 : 0));
        dest.writeString(level);
        dest.writeString(invitationCode);
        dest.writeString(secretKey);
        dest.writeString(gender);
        dest.writeString(wxAccount);
        dest.writeByte((byte) (hasExchangePwd ? 1 : 0));
        dest.writeString(accountStatus);
        // Writes the list size followed by each string, which createStringArrayList in the Parcel
        // constructor reads back in the same slot.
        dest.writeStringList(accountRole);
        dest.writeString(alipayAccount);
        dest.writeString(taobaoAccount);
        dest.writeString(credit);
    }
}
