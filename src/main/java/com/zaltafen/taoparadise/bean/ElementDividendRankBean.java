/*
 * Wraps a ranking list for feed code: the outer bean holds five display strings plus a list of
 * DataBean rows, and getList hands that list on through IFeedBean. Both levels implement
 * Parcelable; each writeToParcel writes its fields in a fixed order, and each protected Parcel
 * constructor reads them back in that same order. The outer class rebuilds the rows through
 * DataBean.CREATOR.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

import java.util.List;

public class ElementDividendRankBean implements IFeedBean, Parcelable {

    private String rankingTxt;
    private String depositTxt;
    private String rankingNotice;
    private String depositNotice;
    private String unOpenTxt;
    private List<DataBean> data;

    public String getRankingTxt() {
        return rankingTxt;
    }

    public String getDepositTxt() {
        return depositTxt;
    }

    public String getRankingNotice() {
        return rankingNotice;
    }

    public String getDepositNotice() {
        return depositNotice;
    }

    public String getUnOpenTxt() {
        return unOpenTxt;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setRankingTxt(String rankingTxt) {
        this.rankingTxt = rankingTxt;
    }

    public void setDepositTxt(String depositTxt) {
        this.depositTxt = depositTxt;
    }

    public void setRankingNotice(String rankingNotice) {
        this.rankingNotice = rankingNotice;
    }

    public void setDepositNotice(String depositNotice) {
        this.depositNotice = depositNotice;
    }

    public void setUnOpenTxt(String unOpenTxt) {
        this.unOpenTxt = unOpenTxt;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns the data list itself, not a copy, so feed code and this bean share one list; the
     * result is null if setData was never called.
     */
    @Override
    public List<? extends BaseFeedBean> getList() {
        return data;
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor exactly: the five strings first, then the typed
     * list. A null data list is written as a marker and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rankingTxt);
        dest.writeString(this.depositTxt);
        dest.writeString(this.rankingNotice);
        dest.writeString(this.depositNotice);
        dest.writeString(this.unOpenTxt);
        dest.writeTypedList(this.data);
    }

    public ElementDividendRankBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; reordering either side shifts
     * every later value into the wrong field.
     */
    protected ElementDividendRankBean(Parcel in) {
        this.rankingTxt = in.readString();
        this.depositTxt = in.readString();
        this.rankingNotice = in.readString();
        this.depositNotice = in.readString();
        this.unOpenTxt = in.readString();
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Entry point for the Parcel framework: createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ElementDividendRankBean> CREATOR = new Creator<ElementDividendRankBean>() {
        @Override
        public ElementDividendRankBean createFromParcel(Parcel source) {
            return new ElementDividendRankBean(source);
        }

        @Override
        public ElementDividendRankBean[] newArray(int size) {
            return new ElementDividendRankBean[size];
        }
    };

    /**
     * One ranking row; because it extends BaseFeedBean, the list can be returned as feed items
     * from getList.
     */
    public static class DataBean extends BaseFeedBean {

        private String deptId;
        private String accountId;
        private String ranking;
        private String avatar;
        private String nickName;
        private String depositAmt;
        /**
         * machineClass is the only int in the row and is written with writeInt, so it reads 0 when
         * unset and is never null.
         */
        private int machineClass;
        private String exptkBonus;

        public String getDeptId() {
            return deptId;
        }

        public String getRanking() {
            return ranking;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDepositAmt() {
            return depositAmt;
        }

        public int getMachineClass() {
            return machineClass;
        }

        public String getExptkBonus() {
            return exptkBonus;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setDepositAmt(String depositAmt) {
            this.depositAmt = depositAmt;
        }

        public void setMachineClass(int machineClass) {
            this.machineClass = machineClass;
        }

        public void setExptkBonus(String exptkBonus) {
            this.exptkBonus = exptkBonus;
        }

        /**
         * Tags each row built this way with FeedType.ELEMENT_DIVIDEND_RANK; rows rebuilt from a
         * Parcel skip this call and get their feed type only from what super(in) reads.
         */
        public DataBean() {
            this.setFeedType(FeedType.ELEMENT_DIVIDEND_RANK);
        }

        /**
         * Base class state goes first, then the row fields in an order that differs from their
         * declaration order. The Parcel constructor mirrors this order, so a new field must be
         * added at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.deptId);
            dest.writeString(this.accountId);
            dest.writeString(this.nickName);
            dest.writeString(this.avatar);
            dest.writeInt(this.machineClass);
            dest.writeString(this.depositAmt);
            dest.writeString(this.exptkBonus);
            dest.writeString(this.ranking);
        }

        /**
         * super(in) must run first because the base class wrote its data ahead of these fields.
         */
        protected DataBean(Parcel in) {
            super(in);
            this.deptId = in.readString();
            this.accountId = in.readString();
            this.nickName = in.readString();
            this.avatar = in.readString();
            this.machineClass = in.readInt();
            this.depositAmt = in.readString();
            this.exptkBonus = in.readString();
            this.ranking = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
