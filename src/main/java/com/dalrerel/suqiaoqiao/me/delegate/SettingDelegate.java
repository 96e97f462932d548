/*
 * Drives the settings screen: a title bar, an update dialog prepared once in initWidget, and two
 * lazily built full-screen popups for sharing and app updates. showUpdateDialog only fills in text
 * and the confirm listener, so initWidget must run first. dismissPopupWindow closes both popups
 * but not the dialog.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;

public class SettingDelegate extends BaseAppDelegate {
	private PopupWindow pw_recommend;
	private PopupWindow pw_updateApp;
	public CustomDialog updateDialog;

	TextView tv_version_tip1, tv_version_tip2;
	Button btn_version_sure;

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	public void initWidget() {
		initBaseTitleBar(getString(R.string.set));
		initCustomDialog();
	}

	/**
	 * The dialog and the update popup each inflate their own copy of the update layout, so text
	 * set on one does not appear in the other.
	 */
	public void initCustomDialog() {
		updateDialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
		View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_update_app, null);
		tv_version_tip1 = (TextView) view.findViewById(R.id.version_tip_tv1);
		tv_version_tip2 = (TextView) view.findViewById(R.id.version_tip_tv2);
		btn_version_sure = (Button) view.findViewById(R.id.sure_btn);
		updateDialog.setCancelable(true);
		updateDialog.setContentView(view);
	}

	/**
	 * Each call replaces the confirm button's listener, so a tap reaches only the listener from
	 * the latest call.
	 */
	public void showUpdateDialog(String tip1, String tip2, View.OnClickListener listener) {
		tv_version_tip1.setText(tip1);
		tv_version_tip2.setText(tip2);
		btn_version_sure.setOnClickListener(listener);
		updateDialog.show();
	}

	public void showRecommendPopupWindow() {
		// Built on first show and reused; its six share entries all report to mOnClickListener.
		if (pw_recommend == null) {
			View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_recommend, null);
			pw_recommend = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			PopupWindowUtils.initPopupWindow(pw_recommend);
			((TextView) view.findViewById(R.id.command_wechat_tv)).setOnClickListener(mOnClickListener);
			((TextView) view.findViewById(R.id.command_sina_tv)).setOnClickListener(mOnClickListener);
			((TextView) view.findViewById(R.id.command_qq_tv)).setOnClickListener(mOnClickListener);
			((TextView) view.findViewById(R.id.command_wechat_circle_tv)).setOnClickListener(mOnClickListener);
			((TextView) view.findViewById(R.id.command_msg_tv)).setOnClickListener(mOnClickListener);
			((TextView) view.findViewById(R.id.command_email_tv)).setOnClickListener(mOnClickListener);
		}
		pw_recommend.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}

	public void showUpdateAppPopupWindow() {
		// Clicks on bt_confirm go to mOnClickListener, whereas the dialog's button uses the
		// listener passed to showUpdateDialog.
		if (pw_updateApp == null) {
			View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_update_app, null);
			view.findViewById(R.id.bt_confirm).setOnClickListener(mOnClickListener);
			pw_updateApp = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			PopupWindowUtils.initPopupWindow(pw_updateApp);
		}
		pw_updateApp.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Either popup may not have been built yet, hence the separate null checks.
	 */
	public void dismissPopupWindow() {
		if (pw_recommend != null)
			pw_recommend.dismiss();
		if (pw_updateApp != null)
			pw_updateApp.dismiss();
	}
}
