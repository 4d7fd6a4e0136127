/*
 * Shows a cancel/confirm dialog whose created view reveals an ad container and a bottom area, and
 * puts a banner into that container. When the dialog is dismissed, it asks for a new banner load.
 * A null builder shows nothing.
 */
package com.zaltafen.taoparadise.widget;

import android.view.View;
import android.view.ViewGroup;

import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.BannerAdManager;

public class CancelSureDialogManager {
    public static void showWithBanner(CancelSureDialog.Builder builder) {
        if (builder == null) {
            return;
        }
        builder.setCreateViewListener(view -> {
            ViewGroup viewGroup = view.findViewById(R.id.layout_ad_container);
            View dialogBottom = view.findViewById(R.id.dialog_bottom);
            viewGroup.setVisibility(View.VISIBLE);
            dialogBottom.setVisibility(View.VISIBLE);

            BannerAdManager.getInstance().showBanner(viewGroup);
        });

        builder.setDismissListener((dialog, view) -> {
            BannerAdManager.getInstance().loadBanner();
        });

        builder.show();
    }
}
