package com.lordara.newssdk.core.detail.article.gallery;

import news.mvp.MvpView;

/**
 *图集页面
 */
public interface GalleryView extends MvpView {

}
