/*
 * Holds one transfer record: the parties, amount, fee and total as strings, status and reason as
 * int codes, and the remaining times and txTime as longs. Each value is stored and returned as
 * given, with no conversion between fields.
 */
package com.zaltafen.taoparadise.bean;

public class GivingDetailBean {

    /**
     * transferStatus is an int code with no constants or mapping in this class, and it reads 0
     * when never set, so a 0 cannot be told apart from an unset value.
     */
    private int transferStatus;
    private String accountId;
    private String nickName;
    private String mobilePhone;
    private String address;
    private String amount;
    private String fee;
    /**
     * total is stored as given and is not derived from amount and fee here, so the three strings
     * can disagree if the setters are fed inconsistent values.
     */
    private String total;
    /**
     * The two remaining times are fixed snapshots; nothing here counts them down, so any countdown
     * must subtract elapsed time on the caller's side.
     */
    private long remainAppealTime;
    private long remainConfirmTime;
    private int reason;
    private String reasonMsg;
    private long txTime;

    public int getTransferStatus() {
        return transferStatus;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getTotal() {
        return total;
    }

    public long getRemainAppealTime() {
        return remainAppealTime;
    }

    public long getRemainConfirmTime() {
        return remainConfirmTime;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public long getTxTime() {
        return txTime;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setRemainAppealTime(long remainAppealTime) {
        this.remainAppealTime = remainAppealTime;
    }

    public void setRemainConfirmTime(long remainConfirmTime) {
        this.remainConfirmTime = remainConfirmTime;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    public void setTxTime(long txTime) {
        this.txTime = txTime;
    }
}
