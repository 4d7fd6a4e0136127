/*
 * Holds one account record as a flat mutable bean of strings, booleans and loosely typed Object
 * fields, each with a plain getter and setter and no logic in between. Values come back exactly as
 * stored; none are parsed, formatted or checked, and every reference field is null until it is
 * set. Time fields such as createTime, regTime and updateTime are strings, so any date handling is
 * left to the caller.
 */
package com.zaltafen.taoparadise.bean;

public class FriendsBean {
    private String accountStatus;
    private String appChannel;
    /**
     * area, autoGraph, city, country, email, exchangePwd, password, province, realName and unionId
     * are typed Object, so a caller must check the runtime type with instanceof before casting. A
     * null may simply mean the value was never set.
     */
    private Object area;
    private Object autoGraph;
    private String avatar;
    private String bindOsType;
    /**
     * cerStatus, fake, invitation and status are primitive booleans: they read false until set.
     * Their getters use the is prefix, so bean-property tools see names such as cerStatus rather
     * than isCerStatus.
     */
    private boolean cerStatus;
    private Object city;
    private Object country;
    /**
     * createTime is text rather than a long, unlike the long times in other beans of this package,
     * so comparing two records by time needs parsing first.
     */
    private String createTime;
    private String deviceId;
    private Object email;
    private Object exchangePwd;
    private boolean fake;
    private String gender;
    /**
     * id is a String, so two ids must be compared with equals rather than ==.
     */
    private String id;
    private boolean invitation;
    private String invitationCode;
    private String ipAddress;
    /**
     * level is stored as text, so numeric ordering needs parsing; plain string comparison would
     * sort "10" before "9".
     */
    private String level;
    private String mobilePhone;
    private String nickName;
    private String osType;
    private Object password;
    private Object province;
    private Object realName;
    private String regTime;
    private String secretKey;
    private boolean status;
    private Object unionId;
    private String updateTime;
    private String wxAccount;

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public Object getArea() {
        return area;
    }

    public Object getAutoGraph() {
        return autoGraph;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBindOsType() {
        return bindOsType;
    }

    public boolean isCerStatus() {
        return cerStatus;
    }

    public Object getCity() {
        return city;
    }

    public Object getCountry() {
        return country;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Object getEmail() {
        return email;
    }

    public Object getExchangePwd() {
        return exchangePwd;
    }

    public boolean isFake() {
        return fake;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public boolean isInvitation() {
        return invitation;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getIpAddress() {
        return ipAddress;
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

    public String getOsType() {
        return osType;
    }

    public Object getPassword() {
        return password;
    }

    public Object getProvince() {
        return province;
    }

    public Object getRealName() {
        return realName;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Returns the boolean status field, which is separate from the String accountStatus; this bean
     * never keeps the two in step.
     */
    public boolean isStatus() {
        return status;
    }

    public Object getUnionId() {
        return unionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    /**
     * Accepts any object, so a value of the wrong type only surfaces later, where a caller casts
     * it.
     */
    public void setAutoGraph(Object autoGraph) {
        this.autoGraph = autoGraph;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindOsType(String bindOsType) {
        this.bindOsType = bindOsType;
    }

    public void setCerStatus(boolean cerStatus) {
        this.cerStatus = cerStatus;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setExchangePwd(Object exchangePwd) {
        this.exchangePwd = exchangePwd;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitation(boolean invitation) {
        this.invitation = invitation;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Stores the number as given, with no trimming or format check.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUnionId(Object unionId) {
        this.unionId = unionId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }
}
