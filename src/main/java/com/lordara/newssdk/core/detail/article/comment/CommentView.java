package com.lordara.newssdk.core.detail.article.comment;

import news.mvp.MvpView;

/**
 *评论页面
 */
public interface CommentView extends MvpView {

}
