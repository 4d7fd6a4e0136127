package com.lordara.newssdk.core.detail.article.video;

import news.mvp.MvpView;

/**
 * 视频播放页面
 */
public interface VideoView extends MvpView {

}
