/*
 * Shows a page in a WebView, with the title bar text and the URL taken from the "title" and "url"
 * intent extras. For URLs containing "gwold", it appends the user's nick name and the user id,
 * AES-encrypted and Base64-encoded, before loading. It then enables JavaScript and exposes this
 * activity to the page as "shareApi", so page scripts can start WeChat friend or moments shares.
 * The listener methods are empty, so share results are ignored.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.me.delegate.WebViewDelegate;
import com.dalrerel.suqiaoqiao.utils.AES256Encryption;
import com.dalrerel.suqiaoqiao.utils.ShareUtils;

import java.util.HashMap;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

public class WebViewActivity extends BaseActvity <WebViewDelegate> implements PlatformActionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.initBaseTitleBar(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        if(url.contains("gwold")) {
            // If encryption throws, the URL stays unchanged because the assignment comes after the
            // encryption.
            try {
                byte[] secretTemp = AES256Encryption.encrypt(MyGloble.currentUser.getId().getBytes());
                String secretTemp2 = StringUtils.newStringUtf8(Base64.encodeBase64(secretTemp));
                url = url + "&mode=suqiaoqiao&nick_name=" + MyGloble.currentUser.getNickName() + "&secret=" + secretTemp2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // the secret parameter is left out of the log
        int secretIndex = url.indexOf("&secret=");
        // Example: a URL ending in &nick_name=Bob&secret=XYZ is logged ending at nick_name=Bob.
        Log.e("url", secretIndex >= 0 ? url.substring(0, secretIndex) : url);
        viewDelegate.setWebView(url);
        initJs();
    }

    @SuppressLint("JavascriptInterface")
    public void initJs(){
        WebSettings webSettings = viewDelegate.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        viewDelegate.webView.addJavascriptInterface(this, "shareApi");
    }

    @JavascriptInterface
    public String shareToWechatFirend(String title,String url,String context,String imgUrl){
        ShareUtils.getInstance(this).shareRecipeUrlToWechat(Wechat.NAME,title,context,url,imgUrl,this);
        return "";
    }

    @JavascriptInterface
    public String shareToWechatCircle(String title,String url,String context,String imgUrl){
        ShareUtils.getInstance(this).shareRecipeUrlToWechat(WechatMoments.NAME,title,context,url,imgUrl,this);
        return "";
    }

    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvBaseBarLeft:
                finish();
                break;
        }
    }

    /**
     * Left empty, so nothing happens when a share started from the page completes, fails or is
     * cancelled.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        viewDelegate.webView.destroy();
        super.onDestroy();
    }
}
