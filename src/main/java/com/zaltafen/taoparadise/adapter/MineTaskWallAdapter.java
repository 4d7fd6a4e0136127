/*
 * Builds the settings-style rows of the mine page from config items, each a SettingView with a
 * title, a left icon loaded through Glide and a right side chosen by the item's data id. An
 * invite-code row copies the code on tap, and an update row fetches config 100002 to show either
 * an update dialog or the current version. A QQ group row shows the number passed to
 * setQQGroupNum, and other rows open their URL. setInviteCode and setQQGroupNum store their values
 * and rebind all rows so the right-side text refreshes.
 */
package com.zaltafen.taoparadise.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.dialog.DialogManager;
import com.qualerix.commonlibrary.glide.GlideApp;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.SettingView;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.config.ConfigBean500101;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.CommonUtils;

import java.util.List;

public class MineTaskWallAdapter extends BaseQuickAdapter<ConfigBean500101, BaseViewHolder> {

    /**
     * Config service used only for the version-update fetch.
     */
    private ConfigService mConfigModel;

    private String mQQGroupNum;
    private String inviteCode;
    /**
     * Context from the constructor; it is cast to FragmentActivity for the update dialog and used
     * as Glide's request scope, so it must be a FragmentActivity when the update row is tapped.
     */
    private Context mContext;

    public MineTaskWallAdapter(Context context, @Nullable List<ConfigBean500101> data) {
        super(R.layout.item_setting, data);
        mConfigModel = new ConfigServiceImpl();
        this.mContext = context;
    }

    private void clickVersionUpdate() {
        // Fetches config 100002 asynchronously; on error an update-error toast is shown, otherwise
        // the value is read back through ConfigUtils. A non-null UpdateBean opens the update
        // dialog; without one, the current version name is toasted instead.
        mConfigModel.fetchConfigs((d, e) -> {
            if (e != null) {
                ToastUtils.showToastRes(R.string.update_error);
                return;
            }
            UpdateBean uBean = (UpdateBean) ConfigUtils.getConfig("100002");
            if (uBean != null) {
                DialogManager.showUpdateDialog((FragmentActivity) mContext, uBean);
            } else {
                ToastUtils.showToast("V" + AppInfoUtils.getVersionName());
            }
        }, "100002");
    }

    public void setInviteCode(String code) {
        this.inviteCode = code;
        notifyDataSetChanged();
    }

    public void setQQGroupNum(String num) {
        this.mQQGroupNum = num;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigBean500101 item) {
        final Context context = helper.itemView.getContext();
        // A null item returns early and leaves the recycled row as it was last bound.
        if (item == null) {
            return;
        }

        final SettingView item_setting = helper.getView(R.id.item_setting);
        item_setting.setLeftText(item.getTitle());

        item_setting.setLeftText(item.getTitle());
        // Default click handler: report the tap, then open the URL externally when it is
        // non-empty; the invite and update branches replace this listener with their own.
        item_setting.setOnClickListener(view -> {
            ReportHelper.reportEvent(320021, "f", "mine",
                    "n", item.getDataId());
            if (!TextHelper.isEmpty(item.getUrl())) {
                RouteNavigator.openExternalUri(context, item.getUrl());
            }
        });
        // Matching uses contains and the checks run in order, so an id holding both "inviteCode"
        // and "update" is treated as the invite row. With an empty data id none of the right-side
        // settings change, so values from the recycled row's previous binding can remain.
        if (!TextHelper.isEmpty(item.getDataId())) {
            if (item.getDataId().contains("inviteCode")) {
                item_setting.setShowRight(true);
                if (!TextHelper.isEmpty(inviteCode)) {
                    item_setting.setRightText(inviteCode + "");
                } else {
                    item_setting.setRightText("");
                }
                item_setting.setRightIcon(R.drawable.common_icon_copy);
                item_setting.setOnClickListener(view -> {
                    ReportHelper.reportEvent(320021, "f", "mine",
                            "n", item.getDataId());
                    // Copying needs both a logged-in user and a non-empty code; otherwise the tap
                    // is only reported.
                    if (UserManager.getInstance().isLoggedIn() && !TextHelper.isEmpty(inviteCode)) {
                        CommonUtils.copyToClipboard(inviteCode);
                        ToastUtils.showToastRes(R.string.copy_success);
                    }
                });
            } else if (item.getDataId().contains("update")) {
                item_setting.setShowRight(false);
                item_setting.setRightText("V"+AppInfoUtils.getVersionName());
                item_setting.setOnClickListener(view -> {
                    ReportHelper.reportEvent(320021, "f", "mine",
                            "n", item.getDataId());
                    clickVersionUpdate();
                });
            } else if (item.getDataId().contains("rwq-mine-qqAndroid")) {
                item_setting.setShowRight(true);
                // mQQGroupNum stays null until setQQGroupNum runs; this row keeps the default URL
                // click listener.
                item_setting.setRightText(mQQGroupNum);
            } else {
                item_setting.setShowRight(true);
                item_setting.setRightText("");
            }
        }
        // The previous Glide target is kept as a tag on the item view, so a recycled row clears
        // its old load before starting a new one; otherwise an earlier request finishing late
        // could set the wrong icon.
        Object previous = helper.itemView.getTag(R.id.item_setting);
        if (previous instanceof CustomTarget) {
            GlideApp.with(mContext).clear((CustomTarget<?>) previous);
        }
        // CustomTarget has no view of its own, so the callbacks set the left icon directly: the
        // loaded drawable, the error drawable on failure, and the placeholder when the request is
        // cleared.
        CustomTarget<Drawable> target = GlideApp.with(mContext)
                .load(item.getIcon())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        item_setting.setLeftIcon(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        item_setting.setLeftIcon(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        item_setting.setLeftIcon(placeholder);
                    }
                });
        // Stored with the item_setting id as the tag key so the next bind of this holder can find
        // and clear it.
        helper.itemView.setTag(R.id.item_setting, target);
    }
}
