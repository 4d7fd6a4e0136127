package com.zaltafen.taoparadise.ui.main;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.bean.Event;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.account.AccountServiceImpl;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.bean.RewardBean;
import com.zaltafen.taoparadise.bean.channel.BottomTabBean;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.widget.SureDialog;

/**
 * Main screen: tab icons, the unread count of system messages on the message tab, and the result
 * of a rewarded video.
 */
public class MainPresenter extends BasePresenter<MainView> {

    private final AccountServiceImpl mAccountService = new AccountServiceImpl();

    public void onCreate() {
        refreshMessageBadge();
    }

    @Override
    public void destroy() {
        mAccountService.release();
    }

    public void handleReceiveEvent(Event event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // 1: login state changed; 8: the system message list was loaded, so it has been read.
            case 1:
            case 8:
                refreshMessageBadge();
                break;
            // 4: RewardVideoActivity got the reward of a watched video.
            case 4:
                if (event.getData() instanceof RewardBean) {
                    showReward((RewardBean) event.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tabs without image urls show their bundled icon. Tabs from config get both urls loaded and
     * combined into one drawable whose selected state shows the selected image.
     */
    public void loadTabIcon(BottomTabBean tab, ImageView icon) {
        if (tab.getIconDrawable() != null) {
            icon.setImageDrawable(tab.getIconDrawable());
            return;
        }
        if (tab.getDefaultImageId() != 0) {
            icon.setImageResource(tab.getDefaultImageId());
        }
        if (TextUtils.isEmpty(tab.getImageUrl()) || TextUtils.isEmpty(tab.getSelectedImage())) {
            return;
        }
        loadTabImage(tab, icon, tab.getImageUrl(), false);
        loadTabImage(tab, icon, tab.getSelectedImage(), true);
    }

    private void loadTabImage(BottomTabBean tab, ImageView icon, String url, boolean selected) {
        Glide.with(icon).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (selected) {
                    tab.setSelectedDrawable(resource);
                } else {
                    tab.setUnSelectedDrawable(resource);
                }
                // The icon changes only once both images are there.
                if (tab.getSelectedDrawable() != null && tab.getUnSelectedDrawable() != null) {
                    StateListDrawable drawable = new StateListDrawable();
                    drawable.addState(new int[]{android.R.attr.state_selected}, tab.getSelectedDrawable());
                    drawable.addState(new int[]{}, tab.getUnSelectedDrawable());
                    tab.setIconDrawable(drawable);
                    icon.setImageDrawable(drawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Shows the unread count of system messages on the message tab; logged out it shows none.
     */
    private void refreshMessageBadge() {
        BadgeView badge = getView().getMessageBadgeView();
        if (badge == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            badge.setBadgeCount(0);
            return;
        }
        mAccountService.getNewestSystemMessage((success, data, response, error) -> {
            if (success && data != null) {
                badge.setBadgeCount(data.getUnreadNum());
            }
        });
    }

    /**
     * Shows the amount received, or, when the server answered that the daily limit is reached,
     * that limit.
     */
    private void showReward(RewardBean bean) {
        FragmentActivity activity = getView().getContext();
        SureDialog.Builder builder = new SureDialog.Builder(activity);
        if (bean.isLimit()) {
            builder.setTitle(R.string.dialog_title_reward_video_limit_hint)
                    .setContent(activity.getString(R.string.reward_over_dialog_content, bean.getRewardLimit()));
        } else {
            builder.setTitle(R.string.dialog_title_reward_video_success_hint)
                    .setContent(activity.getString(R.string.dialog_content_reward_video_success_hint, bean.getRewardAmount()));
        }
        AdDialogManager.getInstance().showDialog(builder);
    }
}
