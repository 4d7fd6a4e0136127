/*
 * Holds one goods entry: the id, name, thumbnail link and sales tip as strings, three int amounts,
 * and rewardPower as text.
 */
package com.zaltafen.taoparadise.bean;

public class GoodsBean {

    private String goodsId;
    private String goodsName;
    private String goodsThumbnailUrl;
    private String salesTip;
    /**
     * minGroupPrice, promotionAmount and couponDiscount are primitive ints, so they read 0 when
     * unset and are never null. Nothing here adds or subtracts them, so any combined figure is
     * computed by the caller.
     */
    private int minGroupPrice;
    private int promotionAmount;
    private int couponDiscount;
    /**
     * rewardPower is the only amount kept as a String, so it needs parsing before it can be used
     * together with the int fields.
     */
    private String rewardPower;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public int getMinGroupPrice() {
        return minGroupPrice;
    }

    public int getPromotionAmount() {
        return promotionAmount;
    }

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public String getRewardPower() {
        return rewardPower;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setMinGroupPrice(int minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public void setPromotionAmount(int promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setRewardPower(String rewardPower) {
        this.rewardPower = rewardPower;
    }
}
