/*
 * Presenter for the video screen. It only forwards its view.
 */
package com.lordara.newssdk.core.detail.article.video;

import news.mvp.BasePresenter;

public class VideoPresenter extends BasePresenter<VideoView> {


    public VideoPresenter(VideoView view) {
        super(view);
    }


}
