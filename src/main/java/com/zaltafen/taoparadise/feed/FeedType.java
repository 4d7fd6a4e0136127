/*
 * Maps every feed row kind to a numeric code, a layout resource, a view holder class and a
 * presenter class by declaring one FeedType constant per kind and passing the four values to
 * AbstractFeedType. A static block then places all nine constants into the inherited
 * abstractFeedTypes array, in the same order as their codes 0 to 8. A new row kind needs both a
 * constant with an unused code and an entry appended to that array. Each pair of view holder and
 * presenter shares a contract interface, so the view class and the presenter class in one constant
 * must implement the two halves of the same contract.
 */
package com.zaltafen.taoparadise.feed;

import androidx.annotation.LayoutRes;

import com.qualerix.baselibrary.feedbase.AbstractFeedType;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.feed.capital_flow.WalletFeedPresenter;
import com.zaltafen.taoparadise.feed.capital_flow.WalletFeedViewHolder;
import com.zaltafen.taoparadise.feed.details.power.BeansDetailsViewHolder;
import com.zaltafen.taoparadise.feed.details.power.beansDetailsPresenter;
import com.zaltafen.taoparadise.feed.details.record.BonusRankPresenter;
import com.zaltafen.taoparadise.feed.details.record.BonusRankViewHolder;
import com.zaltafen.taoparadise.feed.details.tao.TaoElementDetailsPresenter;
import com.zaltafen.taoparadise.feed.details.tao.TaoElementDetailsViewHolder;
import com.zaltafen.taoparadise.feed.friends.MyFriendsFeedPresenter;
import com.zaltafen.taoparadise.feed.friends.MyFriendsFeedViewHolder;
import com.zaltafen.taoparadise.feed.mill.dividend.rank.DividendElementRankPresenter;
import com.zaltafen.taoparadise.feed.mill.dividend.rank.DividendElementRankViewHolder;
import com.zaltafen.taoparadise.feed.mill.help.HelpBonusRecordPresenter;
import com.zaltafen.taoparadise.feed.mill.help.HelpBonusRecordViewHolder;
import com.zaltafen.taoparadise.feed.mill.other.OtherMillPresenter;
import com.zaltafen.taoparadise.feed.mill.other.OtherMillViewHolder;
import com.zaltafen.taoparadise.feed.system_message.SystemMessageFeedPresenter;
import com.zaltafen.taoparadise.feed.system_message.SystemMessageFeedViewHolder;

public class FeedType extends AbstractFeedType {
    /**
     * The first argument of each constant is its code; the codes run 0 through 8 with no gaps or
     * duplicates, and each constant's position in the array below equals its code. The base class
     * receives class objects, not instances.
     */
    public static final FeedType
            Ti_DETAILS =
            new FeedType(0, R.layout.feed_tao_element_details, TaoElementDetailsViewHolder.class,
                    TaoElementDetailsPresenter.class),
            BEANS_DETAILS =
                    new FeedType(1, R.layout.feed_beans_details, BeansDetailsViewHolder.class,
                            beansDetailsPresenter.class),
            SYSTEM_MESSAGE =
                    new FeedType(2, R.layout.feed_message, SystemMessageFeedViewHolder.class,
                            SystemMessageFeedPresenter.class),
            OHTER_MILL =
                    new FeedType(3, R.layout.feed_other_mill, OtherMillViewHolder.class,
                            OtherMillPresenter.class),
            MY_FRIENDS =
                    new FeedType(4, R.layout.feed_my_friends, MyFriendsFeedViewHolder.class,
                            MyFriendsFeedPresenter.class),
            WALLET =
                    new FeedType(5, R.layout.feed_wallet, WalletFeedViewHolder.class,
                            WalletFeedPresenter.class),
            BONUS_RANK =
                    new FeedType(6, R.layout.feed_bonus_rank, BonusRankViewHolder.class,
                            BonusRankPresenter.class),
            HELP_BONUS_RECORD =
                    new FeedType(7, R.layout.feed_help_bonus_record, HelpBonusRecordViewHolder.class,
                            HelpBonusRecordPresenter.class),
            ELEMENT_DIVIDEND_RANK =
                    new FeedType(8, R.layout.feed_rank_dividend, DividendElementRankViewHolder.class,
                            DividendElementRankPresenter.class);
    static {
        // Static initializers run in source order, so this block runs after the constants above
        // are built; moving it above their declarations would fill the array with nulls.
        abstractFeedTypes = new AbstractFeedType[] {
                Ti_DETAILS,
                BEANS_DETAILS,
                SYSTEM_MESSAGE,
                OHTER_MILL,
                MY_FRIENDS,
                WALLET,
                BONUS_RANK,
                HELP_BONUS_RECORD,
                ELEMENT_DIVIDEND_RANK
        };
    }
    /**
     * The constructor is public, but a FeedType built elsewhere does not appear in
     * abstractFeedTypes unless it is also added to the array.
     */
    public FeedType(int nativeInt, @LayoutRes int layoutId,
                     Class<? extends FeedView> viewClass,
                     Class<? extends FeedPresenter> presenterClass) {
        super(nativeInt, layoutId, viewClass, presenterClass);
    }
}
