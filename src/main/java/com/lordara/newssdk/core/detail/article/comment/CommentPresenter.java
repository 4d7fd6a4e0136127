/*
 * Presenter for the comment screen. It only hands its view to the base presenter.
 */
package com.lordara.newssdk.core.detail.article.comment;

import news.mvp.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {


    public CommentPresenter(CommentView view) {
        super(view);
    }


}
