/*
 * Shows a banner ad inside the container that the SureDialog base provides. On dismissal it asks
 * the banner manager to load the next banner, so one can be ready for the following showing.
 */
package com.zaltafen.taoparadise.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltafen.taoparadise.ad.BannerAdManager;
import com.zaltafen.taoparadise.widget.SureDialog;

//广告-横幅弹窗
public class ADBannerDialog extends SureDialog {

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The banner goes into the base class's mContainer once super.onCreateView has run. The
		// base class's mView is returned, not the value super returned.
		BannerAdManager.getInstance().showBanner(mContainer);
		return mView;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		BannerAdManager.getInstance().loadBanner();
		super.onDismiss(dialog);
	}
}
