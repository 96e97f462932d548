/*
 * Base xUtils callback for String responses that shows a loading dialog with an animated image
 * while a request runs, and unwraps a JSON envelope on success. onStart shows the dialog when that
 * is enabled, and both the success path and the library failure path dismiss it if it is showing.
 * The raw body is parsed as an HttpBean and routed by its code either to the abstract
 * onSuccess(String) or to onFailure(String), which subclasses override. Because the dialog is
 * built in the constructor, the setters work before the request starts.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.HttpBean;
import com.dalrerel.suqiaoqiao.view.CustomDialog;

public abstract class XRequestCallBack extends RequestCallBack<String> {

	private boolean isShowDialog = true;
	private boolean isShowToast = true;
	private CustomDialog progressDialog;
	private Context context;
	TextView tv_loadingMsg;
	AnimationDrawable animationDrawable;
	ImageView iv_loading;

	public XRequestCallBack(Context context) {
		this.context = context;
		// Built eagerly so that setProgressMsg has a TextView to write to before onStart runs.
		initLoadingDialog();
	}

	/**
	 * 
	 * 初始化加载进度条对话框.
	 */
	public void initLoadingDialog() {
		progressDialog = new CustomDialog(context, R.style.custom_dialog);
		View parentView = LinearLayout.inflate(context,
				R.layout.loading_layout, null);
		progressDialog.setContentView(parentView);
		tv_loadingMsg=(TextView) parentView.findViewById(R.id.loading_msg_tv);
		 iv_loading = (ImageView) parentView.findViewById(R.id.loading_iv);
	     // The ImageView's drawable in the layout must be an AnimationDrawable, or this cast
	     // throws.
	     animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
	}

	public void setShowToast(boolean isShowToast) {
		this.isShowToast = isShowToast;
	}

	public void showLoadingDialog() {
		progressDialog.show();
		animationDrawable.start();
	}

	public void dismissLoadingDialog() {
		progressDialog.dismiss();
		animationDrawable.stop();
	}

	public void isShowDialog(boolean isShowDialog) {
		this.isShowDialog = isShowDialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (isShowDialog)
			showLoadingDialog();
	}
	
	public void setProgressMsg(String msg){
		tv_loadingMsg.setText(msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("response", responseInfo.result + "response");
		if (progressDialog.isShowing())
			dismissLoadingDialog();
		try {
			HttpBean httpBean = JSONObject.parseObject(responseInfo.result,
					HttpBean.class);
			if (httpBean == null) {
				onSuccess(responseInfo.result);
				return;
			}
			if (httpBean.getCode() == 200) {
				onSuccess(StringUtils.isEmpty(httpBean.getResult()) ? ""
						: httpBean.getResult());
			} else if (httpBean.getCode() == 0) {
				onSuccess(responseInfo.result);
			} else {
				if (isShowToast)
					Toast.makeText(context, httpBean.getMsg(),
							Toast.LENGTH_SHORT).show();
				onFailure(httpBean.getMsg());
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			onFailure(responseInfo.result);
		}
	}

	public abstract void onSuccess(String result);

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.e("error", error.toString() + " " + msg);
		if (progressDialog.isShowing()) {
			dismissLoadingDialog();
			Toast.makeText(context, R.string.timeout, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Empty by default. Subclasses override it to receive messages for codes other than 200 and 0,
	 * and bodies that cannot be parsed.
	 */
	public void onFailure(String result) {

	}

}
