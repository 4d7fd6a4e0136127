/*
 * One machine row in a feed list. It holds reward, bonus, income, exchange and expiry values, two
 * integer type codes, and a nested Conditions object with two integer requirements. Jackson fills
 * it from JSON and ignores unknown properties. Through a Parcel, the base-class fields go first,
 * then every field of this class in one fixed sequence, with Conditions written last as a nested
 * Parcelable. The writer and the Parcel constructor match fields only by position, so they must
 * always be edited together.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MachineListItemBean extends BaseFeedBean {
    /**
     * Holds needPower and needCandy, both 0 when never set, with its own Parcel format of two
     * ints.
     */
    public static class Conditions implements Parcelable{
        private int needPower;
        private int needCandy;

        public Conditions() {
        }

        public int getNeedCandy() {
            return needCandy;
        }

        public int getNeedPower() {
            return needPower;
        }

        public void setNeedCandy(int needCandy) {
            this.needCandy = needCandy;
        }

        public void setNeedPower(int needPower) {
            this.needPower = needPower;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // needPower is written before needCandy, and the Parcel constructor below reads them
            // in that same order.
            dest.writeInt(this.needPower);
            dest.writeInt(this.needCandy);
        }

        protected Conditions(Parcel in) {
            this.needPower = in.readInt();
            this.needCandy = in.readInt();
        }

        public static final Creator<Conditions> CREATOR = new Creator<Conditions>() {
            @Override
            public Conditions createFromParcel(Parcel source) {
                return new Conditions(source);
            }

            @Override
            public Conditions[] newArray(int size) {
                return new Conditions[size];
            }
        };
    }

    private String totalReward;
    private String expectBonus;
    /**
     * Held as a boolean but written to the Parcel as one byte: 1 for true, 0 for false.
     */
    private boolean bonusStatus;
    private String hasRewardAmount;
    private String dailyIncome;
    private String rank;
    private String remark;
    private String exchangeAmount;
    private String machineRecordId;
    private int machineNum;
    /**
     * Starts at -1, so a row that never receives machineType keeps -1, unlike the other int
     * fields, which are left at 0.
     */
    private int machineType=-1;
    private String appId;
    private String exchangeUnit;
    private int parallelNum;
    private String bonusMsg;
    /**
     * Same -1 default as machineType; a Parcel round trip keeps whatever value is held, including
     * -1.
     */
    private int type=-1;
    private String status;
    private String name;
    private String totalRewardTips;
    private String expireDay;
    private String totalRewardMsg;
    private String baseSpeed;
    private String icon;
    /**
     * Null unless JSON or setConditions provides it; getConditions returns it as is, so readers
     * must handle null.
     */
    private Conditions conditions;

    /**
     * Every row made this way, including the rows Jackson creates through this no-arg constructor,
     * is tagged with the OHTER_MILL feed type.
     */
    public MachineListItemBean() {
        setFeedType(FeedType.OHTER_MILL);
    }

    public String getAppId() {
        return appId;
    }

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public String getBonusMsg() {
        return bonusMsg;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public String getDailyIncome() {
        return dailyIncome;
    }

    public String getExchangeAmount() {
        return exchangeAmount;
    }

    public String getExchangeUnit() {
        return exchangeUnit;
    }

    public String getExpectBonus() {
        return expectBonus;
    }

    public String getExpireDay() {
        return expireDay;
    }

    public String getHasRewardAmount() {
        return hasRewardAmount;
    }

    public String getIcon() {
        return icon;
    }

    public int getMachineNum() {
        return machineNum;
    }

    public String getMachineRecordId() {
        return machineRecordId;
    }

    public int getMachineType() {
        return machineType;
    }

    public String getName() {
        return name;
    }

    public int getParallelNum() {
        return parallelNum;
    }

    public String getRank() {
        return rank;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public String getTotalRewardMsg() {
        return totalRewardMsg;
    }

    public String getTotalRewardTips() {
        return totalRewardTips;
    }

    public int getType() {
        return type;
    }

    public boolean isBonusStatus() {
        return bonusStatus;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setBonusMsg(String bonusMsg) {
        this.bonusMsg = bonusMsg;
    }

    public void setBonusStatus(boolean bonusStatus) {
        this.bonusStatus = bonusStatus;
    }

    public void setConditions(Conditions conditions) {
        this.conditions = conditions;
    }

    public void setDailyIncome(String dailyIncome) {
        this.dailyIncome = dailyIncome;
    }

    public void setExchangeAmount(String exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public void setExchangeUnit(String exchangeUnit) {
        this.exchangeUnit = exchangeUnit;
    }

    public void setExpectBonus(String expectBonus) {
        this.expectBonus = expectBonus;
    }

    public void setExpireDay(String expireDay) {
        this.expireDay = expireDay;
    }

    public void setHasRewardAmount(String hasRewardAmount) {
        this.hasRewardAmount = hasRewardAmount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMachineNum(int machineNum) {
        this.machineNum = machineNum;
    }

    public void setMachineRecordId(String machineRecordId) {
        this.machineRecordId = machineRecordId;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParallelNum(int parallelNum) {
        this.parallelNum = parallelNum;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public void setTotalRewardMsg(String totalRewardMsg) {
        this.totalRewardMsg = totalRewardMsg;
    }

    public void setTotalRewardTips(String totalRewardTips) {
        this.totalRewardTips = totalRewardTips;
    }

    public void setType(int type) {
        this.type = type;
    }


    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base feed fields are written first, which is why the Parcel constructor calls
        // super(in) first. After them the order is fixed: the strings and ints in the exact
        // sequence below, then bonusStatus as a byte, then conditions.
        super.writeToParcel(dest, flags);
        dest.writeString(this.appId);
        dest.writeInt(this.machineType);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        dest.writeString(this.baseSpeed);
        dest.writeString(this.expireDay);
        dest.writeString(this.exchangeAmount);
        dest.writeString(this.exchangeUnit);
        dest.writeInt(this.parallelNum);
        dest.writeInt(this.machineNum);
        dest.writeString(this.totalReward);
        dest.writeString(this.hasRewardAmount);
        dest.writeInt(this.type);
        dest.writeString(this.totalRewardMsg);
        dest.writeString(this.bonusMsg);
        dest.writeString(this.totalRewardTips);
        dest.writeString(this.status);
        dest.writeString(this.expectBonus);
        dest.writeString(this.rank);
        dest.writeString(this.remark);
        dest.writeString(this.dailyIncome);
        dest.writeString(this.machineRecordId);
        // The boolean is packed into one byte; on read, any nonzero byte becomes true.
        dest.writeByte(this.bonusStatus ? (byte) 1 : (byte) 0);
        // writeParcelable also records the Conditions class name, and a null conditions
        // round-trips as null.
        dest.writeParcelable(this.conditions, flags);
    }

    protected MachineListItemBean(Parcel in) {
        // Must run first, so the base class takes its own fields off the Parcel before the reads
        // below start.
        super(in);
        this.appId = in.readString();
        this.machineType = in.readInt();
        this.icon = in.readString();
        this.name = in.readString();
        this.baseSpeed = in.readString();
        this.expireDay = in.readString();
        this.exchangeAmount = in.readString();
        this.exchangeUnit = in.readString();
        this.parallelNum = in.readInt();
        this.machineNum = in.readInt();
        this.totalReward = in.readString();
        this.hasRewardAmount = in.readString();
        this.type = in.readInt();
        this.totalRewardMsg = in.readString();
        this.bonusMsg = in.readString();
        this.totalRewardTips = in.readString();
        this.status = in.readString();
        this.expectBonus = in.readString();
        this.rank = in.readString();
        this.remark = in.readString();
        this.dailyIncome = in.readString();
        this.machineRecordId = in.readString();
        this.bonusStatus = in.readByte() != 0;
        // Reads the nested Conditions that writeToParcel wrote last; the class name recorded there
        // decides which CREATOR rebuilds it.
        this.conditions = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds rows from a Parcel through the protected constructor and sizes arrays for typed
     * array reads.
     */
    public static final Creator<MachineListItemBean> CREATOR = new Creator<MachineListItemBean>() {
        @Override
        public MachineListItemBean createFromParcel(Parcel source) {
            return new MachineListItemBean(source);
        }

        @Override
        public MachineListItemBean[] newArray(int size) {
            return new MachineListItemBean[size];
        }
    };
}
