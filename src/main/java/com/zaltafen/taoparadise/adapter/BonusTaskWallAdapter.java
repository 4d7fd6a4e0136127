/*
 * Binds task-wall config items into rows of item_task_wall2, each showing a title, description,
 * button text and an icon. Taps on the action button go through a throttled click stream to
 * onTaskWallItemClick, which reports the tap and then opens the item's URL only when the login
 * check passes.
 */
package com.zaltafen.taoparadise.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.config.ConfigItemBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BonusTaskWallAdapter extends BaseQuickAdapter<ConfigItemBean, BaseViewHolder> {

    public BonusTaskWallAdapter(@Nullable List<ConfigItemBean> data) {
        super(R.layout.item_task_wall2, data);
    }

    /**
     * Event 320021 is reported with the item's data id before the login check, so a tap is logged
     * even when checkLogin returns false and no navigation follows.
     */
    public void onTaskWallItemClick(ConfigItemBean b) {
        ReportHelper.reportEvent(320021, "f", "shouye",
                "n", b.getDataId());
        if (UserManager.getInstance().checkLogin()) {
            RouteNavigator.openUri(b.getUrl());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigItemBean bean) {
        // The row's own context is used for image loading, so the icon load is tied to the screen
        // hosting this list.
        Context context = helper.itemView.getContext();
        helper.setText(R.id.title, bean.getTitle())
                .setText(R.id.desc, bean.getDesc())
                .setText(R.id.action, bean.getBtnTitle());
        ImageView icon = helper.getView(R.id.icon);
        ImageLoader.loadImage(context, bean.getIcon(), icon);

        // Ignore repeated taps within 1.5 seconds
        RxView.clicks(helper.getView(R.id.action))
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    onTaskWallItemClick(bean);
                });
    }
}
