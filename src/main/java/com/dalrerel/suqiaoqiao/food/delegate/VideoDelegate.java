/*
 * Provides the video screen layout and exposes its bottom bar as a public injected field so
 * callers can reach it directly.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.xpg.mvvm.view.AppDelegate;

public class VideoDelegate extends AppDelegate{

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_video;
	}
	
	@ViewInject(R.id.rl_bottom)
	public RelativeLayout rlt_bottom;
}
