/*
 * Holds four int donation thresholds named zhuli, zhongji, chaoji and yongjiu, each set and read
 * on its own. A key missing from the payload leaves its value at zero.
 */
package com.zaltafen.taoparadise.bean.config;

/**
 * <pre>
 *     desc   : 捐赠底线
 * </pre>
 */
public class ConfigBean100124 {
    /**
     * No check ties the four values together, and each setter accepts any int, including
     * negatives.
     */
    private int zhuli;
    private int zhongji;
    private int chaoji;
    private int yongjiu;

    public int getChaoji() {
        return chaoji;
    }

    public int getYongjiu() {
        return yongjiu;
    }

    public int getZhongji() {
        return zhongji;
    }

    public int getZhuli() {
        return zhuli;
    }

    public void setChaoji(int chaoji) {
        this.chaoji = chaoji;
    }

    public void setYongjiu(int yongjiu) {
        this.yongjiu = yongjiu;
    }

    public void setZhongji(int zhongji) {
        this.zhongji = zhongji;
    }

    public void setZhuli(int zhuli) {
        this.zhuli = zhuli;
    }
}
