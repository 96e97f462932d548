/*
 * Shows one SDK prompt per launch, chosen by the integer "type" extra, and turns the user's answer
 * into a RemoteAssistanceManager call before finishing. onCreate dispatches to one show method.
 * Each show method hands DialogUtils a DialogEvent whose onSuccess and onCancel reply to the SDK
 * and then finish the activity; the rating prompt instead builds its own RatingDialog. A receiver
 * for the CLOSE action is registered in onCreate and removed in onDestroy, and it lets a broadcast
 * dismiss every DialogUtils dialog and close the activity.
 */
package com.dalrerel.suqiaoqiao.cchelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.RatingBar;

import com.zalnolio.smartsdk.RemoteAssistanceManager;

public class DialogActivity extends Activity{

	/**
	 * Sending a broadcast with this action makes a running instance dismiss all tracked dialogs
	 * and finish.
	 */
	public static final String CLOSE = "com.zalnolio.cchelpersmartsdk.demo.closedialog";
	//连接服务器
	public static final int ConnectProgress = 0;
	//连接成功
	public static final int ConnectSuccess = 1;
	//共享屏幕
	public static final int ShareScreen = 2;
	//开启摄像头
	public static final int OpenCamera = 3;
	//满意度评分
	public static final int RatingStar = 4;
	//等待排队
	public static final int WaitProvider = 5;
	//直接退出
	public static final int Exit = 6;
	private int type;
	private static final String TAG = "dlgtag";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A missing "type" extra defaults to 0, so the activity falls back to the connection
		// progress prompt.
		type = this.getIntent().getExtras().getInt("type", 0);
		Log.e(TAG, "dialogtype===="+type);
		// A value outside 0–6 matches no case, so no dialog appears, but the receiver below is
		// still registered and a CLOSE broadcast will finish the activity.
		switch (type) {
		case ConnectProgress:
			showConnectProgressDialog();
			break;
		case ConnectSuccess:
			showConnectSuccessDialog();
			break;
	    case ShareScreen:
	    	 showSharedScreenDialog();
			break;
		case OpenCamera:
			showCameraDialog();
			break;
		case Exit:
			showExitDialog();
			break;
		case RatingStar: //满意度评价
             showSatisfactionDialog();
             break;
		case WaitProvider: //服务忙
			showWaitDialog();
			break;
		}	
		// Registered after the dialog is shown; onDestroy unregisters it so the receiver does not
		// outlive the activity.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(CLOSE);
		registerReceiver(mReceiver, intentFilter);	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mReceiver !=null) {
			unregisterReceiver(mReceiver);
		}
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		     	// Clears dialogs held by the shared DialogUtils instance, not only the one this
		     	// activity opened, then closes the activity.
		     	DialogUtils.getInstance().dismisAll();
				DialogActivity.this.finish();
		}
	};
	//等待连接客服
	private void showConnectProgressDialog(){
	      // ConnectProgress is 0, and showProgressDialog treats a resId of 0 as its default
	      // connecting message. showProgressDialog only ever calls onCancel (back key), which
	      // stops the remote session.
	      DialogUtils.getInstance().showProgressDialog(this, ConnectProgress, new DialogUtils.DialogEvent() {
			@Override
			public void onSuccess() {
				DialogActivity.this.finish();
			}

			@Override
			public void onCancel() {
				RemoteAssistanceManager.getInstance().stop();
				DialogActivity.this.finish();
			}
		});
	}
	//连接成功
	private void showConnectSuccessDialog() {
		// The "data" extra is the provider text that DialogUtils formats into the success message;
		// both callbacks only close the activity.
		String providerTip = this.getIntent().getExtras().getString("data");
		DialogUtils.getInstance().showConnectSuccessDialog(this, providerTip, new DialogUtils.DialogEvent() {
			@Override
			public void onSuccess() {
				DialogActivity.this.finish();
			}

			@Override
			public void onCancel() {
				DialogActivity.this.finish();
			}
		});

	}
	//共享屏幕请求
	private void showSharedScreenDialog() {
		DialogUtils.getInstance().showSharedScreenDialog(this, new DialogUtils.DialogEvent() {
			@Override
			public void onSuccess() {
				RemoteAssistanceManager.getInstance().respondRemoteDesktopRequest(true);
				DialogActivity.this.finish();
			}

			@Override
			public void onCancel() {
				RemoteAssistanceManager.getInstance().respondRemoteDesktopRequest(false);
				DialogActivity.this.finish();
			}
		});



	}
	RatingDialog mRatingDialog;
	//满意度评价
	private void showSatisfactionDialog() {		
		// Keeps a second rating dialog from stacking on one already showing; the activity just
		// closes.
		if(mRatingDialog != null && mRatingDialog.isShowing()) {
			this.finish();
			return;
		}

		mRatingDialog = new RatingDialog(this);
		mRatingDialog.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				
				Log.d(TAG, "rating is " + rating);
				// Rounds to the nearest whole star with halves going up: 3.5 becomes 4 and 2.4
				// becomes 2.
				int ratingNum = Math.round(rating);
				RemoteAssistanceManager.getInstance().respondSatisfactionRequest(ratingNum);		
				Log.d(TAG,"activity showSatisfactionDialog changed");
				// Any rating change ends the prompt: the first touch submits the score, then
				// closes both the dialog and the activity.
				mRatingDialog.dismiss();
				DialogActivity.this.finish();
			}
		});	
		mRatingDialog.show();
	}
	//相机请求
	private void showCameraDialog() {
		DialogUtils.getInstance().showCameraDialog(this, new DialogUtils.DialogEvent() {
			@Override
			public void onSuccess() {
				RemoteAssistanceManager.getInstance().respondCameraRequest(true);
				DialogActivity.this.finish();
			}

			@Override
			public void onCancel() {
				RemoteAssistanceManager.getInstance().respondCameraRequest(false);
				DialogActivity.this.finish();
			}
		});

	}
	//繁忙等待
	private void showWaitDialog() {
		// In DialogUtils the cc_wait button fires onSuccess and cc_not_wait fires onCancel, so
		// true here means the user agreed to wait.
		DialogUtils.getInstance().showWaitDialog(this, new DialogUtils.DialogEvent() {
			@Override
			public void onSuccess() {
				RemoteAssistanceManager.getInstance().respondProviderBusy(true);
				DialogActivity.this.finish();
			}

			@Override
			public void onCancel() {
				RemoteAssistanceManager.getInstance().respondProviderBusy(false);
				DialogActivity.this.finish();
			}
		});
	}
	//退出
	private void showExitDialog() {
		// In DialogUtils the cc_stop button fires onSuccess, which ends the remote session here,
		// while cc_continue only closes the activity.
		DialogUtils.getInstance().showExitDialog(this, new DialogUtils.DialogEvent() {
			@Override
			public void onSuccess() {
				RemoteAssistanceManager.getInstance().stop();
				DialogActivity.this.finish();
			}

			@Override
			public void onCancel() {
				DialogActivity.this.finish();
			}
		});

	}
	
}
