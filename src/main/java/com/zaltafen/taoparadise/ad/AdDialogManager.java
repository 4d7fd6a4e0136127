/*
 * Lazy singleton for ad banner dialogs: showDialog passes a new ADBannerDialog to the builder's
 * show method and returns it, or returns null when the builder is null.
 */
package com.zaltafen.taoparadise.ad;

import com.zaltafen.taoparadise.widget.SureDialog;
import com.zaltafen.taoparadise.widget.dialog.ADBannerDialog;

public class AdDialogManager {
    private static class AdDialogHolder {
        private static final AdDialogManager INSTANCE = new AdDialogManager();
    }

    public static AdDialogManager getInstance() {
        return AdDialogHolder.INSTANCE;
    }

    private AdDialogManager() {

    }

    public SureDialog showDialog(SureDialog.Builder builder) {
        if (builder == null) {
            return null;
        }
        ADBannerDialog dialog = new ADBannerDialog();
        builder.show(dialog);
        return dialog;
    }
}
