/*
 * Builds the body of a withdrawal request from a withdraw id plus an optional real name, Alipay
 * account and novice flag.
 */
package com.zaltafen.taoparadise.bean;

public class WithdrawBodyBean {
 /**
 * withdrawId : 提现ID
 * realName	: 真实姓名
 * aliAccount : 支付宝账号
 * novice : 是否新手
 */

private String realName;
private String withdrawId;
private String aliAccount;
private boolean novice;

/**
 * Sets only withdrawId; realName and aliAccount stay null and novice stays false until their
 * setters run.
 */
public WithdrawBodyBean(String withdrawId){
    this.withdrawId = withdrawId;
}
/**
 * Fills all four fields at once. The argument order differs from the field declaration order:
 * realName comes first and withdrawId second.
 */
public WithdrawBodyBean(String realName,String withdrawId,String aliAccount,boolean novice) {
    this.realName = realName;
    this.withdrawId = withdrawId;
    this.aliAccount = aliAccount;
    this.novice = novice;
}

    public String getAliAccount() {
        return aliAccount;
    }

    public String getRealName() {
        return realName;
    }

    public String getWithdrawId() {
        return withdrawId;
    }

    public boolean isNovice() {
        return novice;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setNovice(boolean novice) {
        this.novice = novice;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }
}
