/*
 * Shows a native ad inside the SureDialog container, with a close control that dismisses the
 * dialog. The ad area stays hidden and the base close icon visible until the ad manager reports
 * through onAddAd whether the ad was added. On dismissal it asks the manager to load the next ad,
 * and in onStart the dialog is made non-cancelable.
 */
package com.zaltafen.taoparadise.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltafen.taoparadise.ad.AdListener;
import com.zaltafen.taoparadise.ad.NativeAdManager;
import com.zaltafen.taoparadise.widget.ADNativeView;
import com.zaltafen.taoparadise.widget.SureDialog;

//广告-原生弹窗
public class ADNativeDialog extends SureDialog {

	private void initView() {
		// Nothing is built when the base class has no container.
		if (mContainer != null) {
			ADNativeView adNativeView = new ADNativeView(getContext());
			setContainerView(adNativeView);
			adNativeView.setCountDown(3);
			adNativeView.setCloseListener(v -> dismissAllowingStateLoss());

			// The dialog starts in the failure layout, so the base close icon is usable even if
			// the ad never arrives.
			showAd(false);
			NativeAdManager.getInstance().showAd(getActivity(), adNativeView.getAdContainer(), new AdListener() {
				@Override
				public void onAddAd(boolean success) {
					showAd(success);
				}

				@Override
				public void onAdLoad() {

				}

				@Override
				public void onAdShow() {

				}

				@Override
				public void onAdClick(String from) {

				}

				@Override
				public void onAdClose(String from) {

				}

				@Override
				public void onError(String from, int code, String msg) {

				}
			});
		}
	}

	/**
	 * The container and the base close icon are always opposite. With an ad, the ad view's own
	 * close listener replaces the icon.
	 */
	private void showAd(boolean success) {
		if (success) {
			mContainer.setVisibility(View.VISIBLE);
			mIvClose.setVisibility(View.GONE);
		} else {
			mContainer.setVisibility(View.GONE);
			mIvClose.setVisibility(View.VISIBLE);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		initView();
		return mView;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		NativeAdManager.getInstance().loadAd(getActivity());
		super.onDismiss(dialog);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Back presses and outside touches no longer close it, so the dialog closes through its
		// close controls.
		getDialog().setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
	}
}
