/*
 * Hosts one WebView from web_layout and loads a given URL into it.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

/**
 * 类描述：网页界面，链接在应用内打开
 */
public class WebViewDelegate extends BaseAppDelegate {

    @ViewInject(R.id.webView)
    public WebView webView;

    @Override
    public int getRootLayoutId() {
        return R.layout.web_layout;
    }

    public void setWebView(String url) {
        // The plain WebViewClient is set before loading, so links followed from the page stay
        // inside this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
