/*
 * Holds group summary values: four strings for degree, number and activity, a nested UserInfoBean
 * account, and three int counts, each behind a getter and setter with no logic.
 */
package com.zaltafen.taoparadise.bean;

public class GroupDetailBean {

    private String contributeDegree;
    private String kolDegree;
    private String groupNum;
    private String groupActive;
    /**
     * The account object is kept by reference, and getAccount returns the same instance, so
     * changes to it are seen by every holder.
     */
    private UserInfoBean account;
    /**
     * allNum, cerNum and notCerNum are set independently, and nothing ties cerNum plus notCerNum
     * to allNum; for example, 10, 6 and 5 are stored exactly as given.
     */
    private int allNum;
    private int cerNum;
    private int notCerNum;

    public String getContributeDegree() {
        return contributeDegree;
    }

    public String getKolDegree() {
        return kolDegree;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getGroupActive() {
        return groupActive;
    }

    public UserInfoBean getAccount() {
        return account;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getCerNum() {
        return cerNum;
    }

    public int getNotCerNum() {
        return notCerNum;
    }

    public void setContributeDegree(String contributeDegree) {
        this.contributeDegree = contributeDegree;
    }

    public void setKolDegree(String kolDegree) {
        this.kolDegree = kolDegree;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setGroupActive(String groupActive) {
        this.groupActive = groupActive;
    }

    public void setAccount(UserInfoBean account) {
        this.account = account;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setCerNum(int cerNum) {
        this.cerNum = cerNum;
    }

    public void setNotCerNum(int notCerNum) {
        this.notCerNum = notCerNum;
    }
}
