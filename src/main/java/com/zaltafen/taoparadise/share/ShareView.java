package com.zaltafen.taoparadise.share;

import android.graphics.Bitmap;

import com.qualerix.baselibrary.mvp.MvpView;

/**
 * Lets SharePresenter read the bitmap the activity has captured.
 */
interface ShareView extends MvpView {

    Bitmap getShareBitmap();
}
