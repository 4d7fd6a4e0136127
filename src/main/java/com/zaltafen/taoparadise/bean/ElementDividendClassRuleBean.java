/*
 * Carries nine independent string fields, from title and subTitle to divideAmt and rewardNum, each
 * behind a getter and setter. Nothing is computed or validated: every value comes back exactly as
 * stored and is null until its setter runs.
 */
package com.zaltafen.taoparadise.bean;

public class ElementDividendClassRuleBean {
    private String classAvatar;
    private String divideAmt;
    private String holdMachineId;
    /**
     * holdMachineNum, divideAmt and rewardNum are strings, so any caller doing arithmetic with
     * them must parse them first and handle null or non-numeric text.
     */
    private String holdMachineNum;
    /**
     * machineClass is a String here, while ElementDividendRankBean.DataBean keeps a field of the
     * same name as an int, so passing values between the two needs a conversion.
     */
    private String machineClass;
    private String participantTxt;
    private String rewardNum;
    private String subTitle;
    private String title;

    public String getClassAvatar() {
        return classAvatar;
    }

    public String getDivideAmt() {
        return divideAmt;
    }

    public String getHoldMachineId() {
        return holdMachineId;
    }

    public String getHoldMachineNum() {
        return holdMachineNum;
    }

    public String getMachineClass() {
        return machineClass;
    }

    public String getParticipantTxt() {
        return participantTxt;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setClassAvatar(String classAvatar) {
        this.classAvatar = classAvatar;
    }

    public void setDivideAmt(String divideAmt) {
        this.divideAmt = divideAmt;
    }

    public void setHoldMachineId(String holdMachineId) {
        this.holdMachineId = holdMachineId;
    }

    public void setHoldMachineNum(String holdMachineNum) {
        this.holdMachineNum = holdMachineNum;
    }

    public void setMachineClass(String machineClass) {
        this.machineClass = machineClass;
    }

    public void setParticipantTxt(String participantTxt) {
        this.participantTxt = participantTxt;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
