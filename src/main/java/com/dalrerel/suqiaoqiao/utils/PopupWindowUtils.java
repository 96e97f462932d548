/*
 * Call this once the PopupWindow's content view is set, because bt_cancel is looked up in that
 * view. Focus lets the back key reach the window, and the background drawable lets touches outside
 * it close it.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.dalrerel.suqiaoqiao.R;

/**
 * PopupWindow的公共设置：可获取焦点，半透明背景（返回键、外部点击可关闭），
 * 布局里的取消按钮bt_cancel没有监听时点击关闭。
 */
public class PopupWindowUtils {

	@SuppressWarnings("deprecation")
	public static void initPopupWindow(final PopupWindow popupWindow) {
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
		View cancel = popupWindow.getContentView().findViewById(R.id.bt_cancel);
		// This only fills in a default. A caller that wants bt_cancel to do more must set its own
		// listener before calling this method; a listener set afterwards replaces the dismiss.
		if (cancel != null && !cancel.hasOnClickListeners()) {
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
		}
	}
}
