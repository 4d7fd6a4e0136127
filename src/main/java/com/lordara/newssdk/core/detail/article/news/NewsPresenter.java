/*
 * Presenter for the news article screen. It only forwards its view.
 */
package com.lordara.newssdk.core.detail.article.news;

import news.mvp.BasePresenter;

public class NewsPresenter extends BasePresenter<NewsView> {


    public NewsPresenter(NewsView view) {
        super(view);
    }



}
