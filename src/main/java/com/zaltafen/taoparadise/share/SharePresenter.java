package com.zaltafen.taoparadise.share;

import com.qualerix.baselibrary.mvp.BasePresenter;

public class SharePresenter extends BasePresenter<ShareView> {

    @Override
    public void destroy() {
        
    }

    /**
     * Builds share data from the platform number and the view's current bitmap, then sends it
     * through ShareManager, which must be initialised first.
     */
    public void shareToPlatform(int platform) {
        ShareData sharedata = new ShareData();
        sharedata.setType(platform);
        sharedata.setBitmap(getView().getShareBitmap());

        ShareManager.getInstance().share(sharedata);
    }
}
