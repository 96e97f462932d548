/*
 * Shows the screenshot stored at MyGloble.SCREEEN_SHOT_IMAGE with a text box, and either publishes
 * it as the user's work or shares it to one of five social platforms. Publishing is a chain of
 * network calls whose response methods are handed to netUtils by name: uploadFile, then
 * upLoadSuccessResponse, then shareMyWork, then shareSuccessResponse. Each share button first
 * builds a Shared record in the `shared` field, then passes the image path and text to ShareUtils.
 * That record is saved later, either by the platform listener's onComplete or by onResume when the
 * global WeChat success flag is set.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.FileBean;
import com.dalrerel.suqiaoqiao.bean.Shared;
import com.dalrerel.suqiaoqiao.food.delegate.ShowWorkDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.ShareUtils;
import com.dalrerel.suqiaoqiao.view.RoundAngleImageView;
import com.xpg.base.XAppManager;

import java.io.File;
import java.util.HashMap;

/**
 *
 * 晒作品界面，图片分享
 */
public class ShowWorkActivity extends BaseActvity<ShowWorkDelegate> {

	/**
	 * Filled by xUtils view injection rather than by any assignment here, and used in onCreate to
	 * show the screenshot.
	 */
	@ViewInject(R.id.riv_recipe)
	private RoundAngleImageView riv_recipe;
	/**
	 * Overwritten in onCreate by the "title" extra, which is null when the starting intent lacks
	 * it.
	 */
	private String recipeName="";

	/**
	 * Kept as a field so onDestroy can recycle the decoded pixels.
	 */
	private Bitmap recipeBmp;
	private String recipeId;
	
	/**
	 * The file that publishing uploads; it points at the same path as the displayed bitmap.
	 */
	File bitFile;
	/**
	 * Rebuilt by every share click and read after the share returns; it stays null until a share
	 * button has been pressed.
	 */
	Shared shared;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recipeName=getIntent().getStringExtra("title");
		recipeId=getIntent().getStringExtra("recipeId");
		bitFile=new File(MyGloble.SCREEEN_SHOT_IMAGE);
		// decodeFile returns null when the file is missing or cannot be decoded, and the image
		// view then shows nothing.
		recipeBmp = BitmapFactory.decodeFile(MyGloble.SCREEEN_SHOT_IMAGE);
		riv_recipe.setImageBitmap(recipeBmp);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// recycle frees the bitmap's pixel memory; nulling the field keeps it from being recycled
		// twice.
		if (recipeBmp != null) {
			recipeBmp.recycle();
			recipeBmp = null;
		}
	}

	@OnClick({ R.id.tvBaseBarLeft, R.id.bt_show ,R.id.iv_weibo,R.id.iv_qzone,R.id.iv_qq,R.id.iv_wechat,R.id.iv_wechat_circle})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft: // 回退
			finish();
			break;
		case R.id.bt_show: // 发布
			// Only the upload starts here; its success response carries the file key that the
			// publish request needs.
			netUtils.uploadFile(NetUtils.FILE_TYLE_MENU_PIC, bitFile,
					"upLoadSuccessResponse", "uploadFailResponse",true);
			break;
		case R.id.iv_weibo: // 分享微博
			// Every share case builds the same record and differs only in the share-way tag and
			// the ShareUtils call; the trimmed et_content text goes both into the record and to
			// the platform.
			shared = new Shared(MyGloble.currentUser.getId(), recipeName,
					recipeId, "custom");
			shared.setContent(viewDelegate.getViewText(R.id.et_content).trim());
			shared.setShareWay("microblog");
			ShareUtils.getInstance(this).shareToWeiBo(
					MyGloble.SCREEEN_SHOT_IMAGE,viewDelegate.getViewText(R.id.et_content).trim().toString(),platformActionListener);
			break;
		case R.id.iv_qzone: // QQ空间
			shared = new Shared(MyGloble.currentUser.getId(), recipeName,
					recipeId, "custom");
			shared.setContent(viewDelegate.getViewText(R.id.et_content).trim());
			shared.setShareWay("qzone");
			ShareUtils.getInstance(this).shareToQzone(
					MyGloble.SCREEEN_SHOT_IMAGE,viewDelegate.getViewText(R.id.et_content).trim().toString(),platformActionListener);
			break;
		case R.id.iv_qq: // 分享到QQ
			shared = new Shared(MyGloble.currentUser.getId(), recipeName,
					recipeId, "custom");
			shared.setContent(viewDelegate.getViewText(R.id.et_content).trim());
			shared.setShareWay("qq");
			ShareUtils.getInstance(this).shareToQQ(MyGloble.SCREEEN_SHOT_IMAGE,viewDelegate.getViewText(R.id.et_content).trim().toString(),platformActionListener);
			break;
		case R.id.iv_wechat: // 分享到微信好友
			shared = new Shared(MyGloble.currentUser.getId(), recipeName,
					recipeId, "custom");
			shared.setContent(viewDelegate.getViewText(R.id.et_content).trim());
			shared.setShareWay("weChatFriend");
			// The same ShareUtils method serves WeChat friends and Moments, chosen by the platform
			// name passed in.
			ShareUtils.getInstance(this).shareToWeChat(Wechat.NAME,MyGloble.SCREEEN_SHOT_IMAGE,viewDelegate.getViewText(R.id.et_content).trim().toString(),platformActionListener);
			break;
		case R.id.iv_wechat_circle: // 分享到朋友圈
			shared = new Shared(MyGloble.currentUser.getId(), recipeName,
					recipeId, "custom");
			shared.setContent(viewDelegate.getViewText(R.id.et_content).trim());
			shared.setShareWay("weChatCircle");
			ShareUtils.getInstance(this).shareToWeChat(WechatMoments.NAME,MyGloble.SCREEEN_SHOT_IMAGE,viewDelegate.getViewText(R.id.et_content).trim().toString(),platformActionListener);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is global; clearing it right after saving stops the same record from being
		// saved again on the next resume.
		if (MyGloble.isWechatShareSuccess) { // 微信分享成功
			netUtils.saveShare(shared);
			MyGloble.isWechatShareSuccess=false;
		}
	}
	
	public void upLoadSuccessResponse(String result) {
		Log.e("success", result);
		// The upload reply is parsed into a FileBean. Its file key ties the uploaded image to the
		// work record, which is sent with the title, text, user id and recipe id.
		FileBean fileBean=JSONObject.parseObject(result, FileBean.class);
		netUtils.shareMyWork(recipeName, viewDelegate.getViewText(R.id.et_content).trim().toString(), fileBean.getFileKey(), MyGloble.currentUser.getId(), recipeId, "shareSuccessResponse");
	}

	public void uploadFailResponse(String result) {
		Log.e("fail", result);
	}

	
	public void shareSuccessResponse(String result){
		MyGloble.isShareWork=true;
		showToast(R.string.showWorkSuccess);
		// This activity is removed from XAppManager's stack first, so the second currentActivity
		// call returns the screen beneath it, and both are then finished.
		XAppManager xAppManager = XAppManager.getInstance();
		Activity currActivity = xAppManager.currentActivity();
		xAppManager.removeActivity(currActivity);
		Activity beforeActivity = xAppManager.currentActivity();
		finish();
		beforeActivity.finish();
		netUtils.finishMission(MyGloble.currentUser.getId(), "7",this,"","");//任务：晒作品
	}

	/**
	 * 分享监听，也可在分享失败时监听
	 */
	private PlatformActionListener platformActionListener = new PlatformActionListener() {

		@Override
		public void onError(Platform arg0, int arg1, Throwable arg2) {
			// 分享失败，提示
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					showToast(R.string.share_failed);
				}
			});
		}

		@Override
		public void onComplete(Platform arg0, int arg1,
				HashMap<String, Object> arg2) {
			// 分享成功，保存分享记录
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Saves the record built by whichever share button started this share.
					netUtils.saveShare(shared);
				}
			});
		}

		@Override
		public void onCancel(Platform arg0, int arg1) {
			// 取消分享，提示
			Log.e("share", "cancel");
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					showToast(R.string.share_canceled);
				}
			});
		}
	};
}
