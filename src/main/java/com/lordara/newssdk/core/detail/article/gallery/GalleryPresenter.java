/*
 * Presenter for the gallery screen. It only hands its view to the base presenter.
 */
package com.lordara.newssdk.core.detail.article.gallery;

import news.mvp.BasePresenter;

public class GalleryPresenter extends BasePresenter<GalleryView> {


    public GalleryPresenter(GalleryView view) {
        super(view);
    }


}
