/*
 * Shows all categories and opens the result screen for a tapped one, telling it whether the tag is
 * a category label or a cooker's product key.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.food.delegate.AllClassifyDelegate;

/**
 * 全部分类：点击分类（布局中的 android:onClick，tag 为分类标签）进入分类结果
 */
public class AllClassifyActivity extends BaseActvity<AllClassifyDelegate> {

	@Override
	@OnClick(R.id.tvBaseBarLeft)
	public void onClick(View v) {
		finish();
	}

	public void toClassify(View v) {
		// The view must carry a tag, since toString is called on it directly.
		toClassifyResult(v.getTag().toString(), false);
	}

	/**
	 * 按灶具分类，tag 为灶具的productkey
	 */
	public void toDeviceClassify(View v) {
		toClassifyResult(v.getTag().toString(), true);
	}

	/**
	 * Both tap handlers end here; only isDevice differs.
	 */
	private void toClassifyResult(String tag, boolean isDevice) {
		Intent intent = new Intent(this, ClassifyResultActivity.class);
		intent.putExtra("isDevice", isDevice);
		intent.putExtra("tag", tag);
		startActivity(intent);
	}
}
