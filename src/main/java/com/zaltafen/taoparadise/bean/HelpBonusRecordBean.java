/*
 * Holds a help-bonus record: three summary strings (bonus total, added bonus times, friend count)
 * and a list of per-friend entries, which getList hands to generic feed code. The record and its
 * nested entry type can both travel through a Parcel. The outer writer passes the list to
 * writeTypedList, which calls each entry's own writeToParcel, and the reader rebuilds the list
 * through the entry CREATOR. Every reader must take fields back in exactly the order they were
 * written.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;
import com.zaltafen.taoparadise.feed.FeedType;

import java.util.List;

public class HelpBonusRecordBean implements IFeedBean,Parcelable {

    private String     bonusTotal;
    private String     addBonusTimes;
    private String     friendNum;
    /**
     * The same list object is returned by getFeed and by getList, so a change made through either
     * is seen by both.
     */
    private List<FeedBean> feed;

    public String getAddBonusTimes() {
        return addBonusTimes;
    }

    public String getBonusTotal() {
        return bonusTotal;
    }

    public List<FeedBean> getFeed() {
        return feed;
    }

    public String getFriendNum() {
        return friendNum;
    }

    @Override
    public List<? extends BaseFeedBean> getList() {
        return feed;
    }

    public void setAddBonusTimes(String addBonusTimes) {
        this.addBonusTimes = addBonusTimes;
    }

    public void setBonusTotal(String bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public void setFeed(List<FeedBean> feed) {
        this.feed = feed;
    }

    public void setFriendNum(String friendNum) {
        this.friendNum = friendNum;
    }


    public HelpBonusRecordBean() {
    }


    public static final Creator<HelpBonusRecordBean> CREATOR = new Creator<HelpBonusRecordBean>() {
        @Override
        public HelpBonusRecordBean createFromParcel(Parcel source) {
            return new HelpBonusRecordBean(source);
        }

        @Override
        public HelpBonusRecordBean[] newArray(int size) {
            return new HelpBonusRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bonusTotal);
        dest.writeString(this.addBonusTimes);
        dest.writeString(this.friendNum);
        dest.writeTypedList(this.feed);
    }

    protected HelpBonusRecordBean(Parcel in) {
        this.bonusTotal = in.readString();
        this.addBonusTimes = in.readString();
        this.friendNum = in.readString();
        // Counterpart of writeTypedList above, reading each element through FeedBean.CREATOR; a
        // list written as null comes back as null.
        this.feed = in.createTypedArrayList(FeedBean.CREATOR);
    }


    /**
     * One friend's row in the feed; the no-arg constructor tags each row built with it with the
     * HELP_BONUS_RECORD feed type.
     */
    public static class FeedBean extends BaseFeedBean {
        private String bonusMsg;
        private String nickName;
        private String bonusAmount;
        private String avatar;

        public FeedBean() {
            setFeedType(FeedType.HELP_BONUS_RECORD);
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }

        public String getBonusMsg() {
            return bonusMsg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public void setBonusMsg(String bonusMsg) {
            this.bonusMsg = bonusMsg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.bonusMsg);
            dest.writeString(this.nickName);
            dest.writeString(this.bonusAmount);
            dest.writeString(this.avatar);
        }

        protected FeedBean(Parcel in) {
            super(in);
            this.bonusMsg = in.readString();
            this.nickName = in.readString();
            this.bonusAmount = in.readString();
            this.avatar = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FeedBean> CREATOR = new Creator<FeedBean>() {
            @Override
            public FeedBean createFromParcel(Parcel source) {
                return new FeedBean(source);
            }

            @Override
            public FeedBean[] newArray(int size) {
                return new FeedBean[size];
            }
        };
    }
}
