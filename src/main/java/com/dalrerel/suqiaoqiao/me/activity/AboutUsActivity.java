/*
 * Handles taps on the About Us screen, with clicks bound through the xUtils @OnClick annotation.
 * The website and Weibo rows open their URLs with an ACTION_VIEW intent, so a browser or another
 * app shows them. The agreement row opens a bundled HTML page in WebViewActivity with a title, the
 * WeChat row opens a shared activity built from a layout, and the bar's left button closes the
 * screen.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.common.StartCommonActivity;
import com.dalrerel.suqiaoqiao.me.delegate.AboutUsDelegate;

public class AboutUsActivity extends BaseActvity<AboutUsDelegate> {

	@Override
	@OnClick({ R.id.tvBaseBarLeft, R.id.tv_web, R.id.tv_wechat, R.id.tv_thanks, R.id.tv_weibo,
			R.id.tv_version, R.id.tv_agreement })
	public void onClick(View v) {
		log("点击：" + v.getId());
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_web: {
			intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse("http://www.kitchen-brand.example");
			intent.setData(content_url);
			startActivity(intent);
			break;
		}
		case R.id.tv_weibo: {
			intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse("http://weibo.com/p/1000000000000000/");
			intent.setData(content_url);
			startActivity(intent);
			break;
		}
		case R.id.tv_agreement: {
			Intent agreeIntent = new Intent(this, WebViewActivity.class);
			agreeIntent.putExtra("title", getString(R.string.agreementTitle));
			agreeIntent.putExtra("url", "file:///android_asset/index.html");
			startActivity(agreeIntent);
			break;
		}
		case R.id.tv_wechat:
			// The builder is given the layout to inflate and the title string, then starts the
			// activity.
			new StartCommonActivity.Builder(this, R.layout.activity_wechat)
					.setTitle(R.string.wechatservice).startActivity();
			break;
		case R.id.tvBaseBarLeft:
			finish();
			break;
		}
	}

}
