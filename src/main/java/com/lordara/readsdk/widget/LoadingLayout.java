/*
 * Switches a FrameLayout between three children by visibility: a loading view, an error view and a
 * content view. The constructor inflates the built-in loading and error views into the layout and
 * makes the error view send clicks to a LoadingRetryListener. The content view is whichever child
 * is third once three children exist. showContent, showError and showLoading each make exactly one
 * of the three visible and need the content child to be present.
 */
package com.lordara.readsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lordara.readsdk.R;

import app.reader.loading.LoadingRetryListener;

/**
 * 描述： 封装包含 loading-view, error-view, content-view 的 FrameLayout
 */
public class LoadingLayout extends FrameLayout {
    
    public View contentView;
    public View loadingView;
    public View errorView;
    public OnRetryListener retryListener;
    
    /**
     * 重试监听器
     */
    public interface OnRetryListener { }
    
    public LoadingLayout(Context context) {
        this(context, null);
    }
    
    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.readsdk_layout_loading, this);
        loadingView = findViewById(R.id.loading);
        errorView = findViewById(R.id.error);
        errorView.setOnClickListener(new LoadingRetryListener(this));
    }
    
    /**
     * 将该 FrameLayout 的状态视图替换为 contentView 视图
     */
    public void showContent() {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
    }
    
    /**
     * 展示该 FrameLayout 中的加载错误视图
     */
    public void showError() {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
    }
    
    /**
     * 展示该 FrameLayout 中的加载中视图
     */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        contentView.setVisibility(GONE);
    }
    
    /**
     * 容器中能同时存在 3 个视图（loadingView, errorView, contentView）
     * 当添加第 4 个视图时，抛出异常
     * 当视图数量为 3 时，将第 3 个视图设置为 contentView
     *
     * @param child 新添加的视图
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (getChildCount() > 3) {
            throw new IllegalStateException("LoadingLayout can only have three children at most");
        } else if (getChildCount() == 3) {
            contentView = getChildAt(2);
        }
    }
    
    /**
     * 设置自定义加载中视图
     */
    public void setLoadingView(View loadingView) {
        // Removing first keeps the count at three or fewer: with three children, removal leaves
        // two, the insert at index 0 brings it back to three, and onViewAdded sets contentView to
        // index 2, which is still the original content.
        removeView(this.loadingView);
        addView(loadingView, 0);
        this.loadingView = loadingView;
    }
    
    /**
     * 设置自定义加载错误视图
     */
    public void setErrorView(View errorView) {
        removeView(this.errorView);
        addView(errorView, 1);
        this.errorView = errorView;
        // The replacement error view gets the same retry click listener that the constructor gave
        // the built-in one.
        this.errorView.setOnClickListener(new LoadingRetryListener(this));
    }
    
    /**
     * 设置监听器实例，处理加载错误视图的点击事件
     */
    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }
}
