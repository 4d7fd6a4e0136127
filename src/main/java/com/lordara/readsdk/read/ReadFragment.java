/*
 * Shows a ReadWebView inside a LoadingLayout and drives loading through a ReadPresenterImpl.
 * Settings travel in the arguments bundle: newInstance creates it empty, setUrl and
 * setReadUserBean write "url" and "user" into it, and onAttach reads them back into fields.
 * onCreateView wires the retry listener, any custom loading or error views and the web view
 * callback, creates the presenter, shows the loading state and requests data with a
 * LoadDataCallback; reload repeats the last two steps. The presenter is destroyed together with
 * the view.
 */
package com.lordara.readsdk.read;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lordara.readsdk.R;
import com.lordara.readsdk.bean.ReadUserBean;
import com.lordara.readsdk.widget.LoadingLayout;
import com.netease.readwap.view.ReadWebView;

import app.page.PageCallback;
import app.presenter.ReadPresenter;
import app.presenter.ReadPresenterImpl;
import app.reader.LoadDataCallback;
import app.reader.ReadListener;
import app.reader.ReadWapCallbackImpl;
import app.reader.RetryListener;

public class ReadFragment extends Fragment {
    
    public String url;
    public ReadUserBean readUserBean;
    public ReadListener readListener;
    public PageCallback pageCallback;
    public View loadingView;
    public View errorView;
    public LoadingLayout loadingLayout;
    public ReadWebView webView;
    public ReadPresenter presenter;
    
    // 显示加载中并重新加载数据
    public static void reload(ReadFragment fragment) {
        // Needs a created view, because loadingLayout and presenter are assigned only in
        // onCreateView.
        fragment.loadingLayout.showLoading();
        ((ReadPresenterImpl) fragment.presenter).loadData(new LoadDataCallback(fragment));
    }
    
    public static ReadFragment newInstance() {
        ReadFragment fragment = new ReadFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.readsdk_fragment_read, container, false);
        
        // 加载布局
        loadingLayout = view.findViewById(R.id.layout_loading);
        loadingLayout.setOnRetryListener(new RetryListener(this));
        
        // Custom views take effect only if they are set before the view is created; setting them
        // later only stores the field.
        if (loadingView != null) {
            loadingLayout.setLoadingView(loadingView);
        }
        if (errorView != null) {
            loadingLayout.setErrorView(errorView);
        }
        webView = view.findViewById(R.id.read_web_view);
        webView.setReadWapCallback(new ReadWapCallbackImpl(this));
        // A new presenter is made on each view creation and is paired with destroy in
        // onDestroyView.
        presenter = new ReadPresenterImpl(getActivity());
        
        loadingLayout.showLoading();
        ((ReadPresenterImpl) presenter).loadData(new LoadDataCallback(this));
        return view;
    }
    
    public boolean canGoBack() {
        // Requires onCreateView to have run, since webView is assigned only there.
        return webView.canGoBack();
    }
    
    public void goBack() {
        webView.goBack();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        
        // 获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            readUserBean = bundle.getParcelable("user");
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }
    
    public void setReadListener(ReadListener readListener) {
    }
    
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }
    
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }
    
    public void setReadUserBean(ReadUserBean readUserBean) {
        // Writes only when arguments exist, so it must be called after newInstance and before
        // onAttach for the field to get the value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putParcelable("user", readUserBean);
        }
    }
    
    public void setUrl(String url) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("url", url);
        }
    }
}
