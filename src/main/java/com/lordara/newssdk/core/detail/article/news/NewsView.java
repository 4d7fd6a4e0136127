package com.lordara.newssdk.core.detail.article.news;

import news.mvp.MvpView;

/**
 * 资讯页面
 */
public interface NewsView extends MvpView {

}
