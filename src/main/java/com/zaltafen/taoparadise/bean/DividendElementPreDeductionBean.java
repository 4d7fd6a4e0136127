/*
 * Holds pre-deduction settings: a deduction number and rate, two person counts, an appendix and
 * rule text. The counts and rate are ints that default to 0, unlike the String amounts in sibling
 * beans, and nothing here ties dftPsnNum to leftPsnNum.
 */
package com.zaltafen.taoparadise.bean;

public class DividendElementPreDeductionBean {
    private String appendix;
    private int deduNum;
    /**
     * The rate is a plain int with no stated scale, and this class never converts it to a
     * fraction.
     */
    private int deductRate;
    private int dftPsnNum;
    private int leftPsnNum;
    private String ruleTxt;

    public String getAppendix() {
        return appendix;
    }

    public int getDeduNum() {
        return deduNum;
    }

    public int getDeductRate() {
        return deductRate;
    }

    public int getDftPsnNum() {
        return dftPsnNum;
    }

    public int getLeftPsnNum() {
        return leftPsnNum;
    }

    public String getRuleTxt() {
        return ruleTxt;
    }

    public void setAppendix(String appendix) {
        this.appendix = appendix;
    }

    public void setDeduNum(int deduNum) {
        this.deduNum = deduNum;
    }

    public void setDeductRate(int deductRate) {
        this.deductRate = deductRate;
    }

    public void setDftPsnNum(int dftPsnNum) {
        this.dftPsnNum = dftPsnNum;
    }

    public void setLeftPsnNum(int leftPsnNum) {
        this.leftPsnNum = leftPsnNum;
    }

    public void setRuleTxt(String ruleTxt) {
        this.ruleTxt = ruleTxt;
    }
}
