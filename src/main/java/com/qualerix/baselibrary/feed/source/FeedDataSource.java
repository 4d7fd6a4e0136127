/*
 * Contract for feed sources: hold the current items, accept a refreshed list, report loads through
 * callbacks, and cancel pending requests. Each callback receives the data, an extra payload, a
 * LoadMode and a Throwable.
 */
package com.qualerix.baselibrary.feed.source;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

import java.util.List;

public interface FeedDataSource {

    /**
     * 描述该项的分类
     */
    enum ItemKind {
        ERROR,
        /**
         * 消息
         */
        MESSAGE,
        /**
         * 信息
         */
        CONTENT,
        /**
         * 人物
         */
        PERSON
    }

    /**
     * Tells a callback how the delivered data is meant to be placed.
     */
    enum LoadMode {
        ERROR,
        NONE,
        /**
         * 替代方式加载数据
         */
        REPLACE,
        /**
         * 向前插入方式加载数据
         */
        PREPEND,
        /**
         * 向后加方式加载数据
         */
        APPEND;
    }

    interface LoadCallback {
        void onResult(List<BaseFeedBean> data, Object extra, LoadMode loadMode, Throwable error);
    }

    void setLoadCallback(LoadCallback callback);

    void refresh(List<BaseFeedBean> items);

    List<BaseFeedBean> getItems();

    /**
     * Has the same signature as LoadCallback but is registered separately through
     * setResultCallback.
     */
    interface ResultCallback {
        void onResult(List<BaseFeedBean> data, Object extra, LoadMode loadMode, Throwable error);
    }

    /**
     * 设置结果回调
     */
    void setResultCallback(ResultCallback callback);

    /**
     * 取消所有请求
     */
    void cancelRequests();
}
