/*
 * Base activity for the app's presenter-driven screens, giving each subclass four shared services.
 * It logs every Wi-Fi SDK callback in sdkListener and forwards it to an overridable did4Activity
 * hook. It relays a user-changed broadcast to onUserChanged. It provides a loading dialog. It also
 * manages a recipe-clock overlay: while the application's clock list is non-empty, the subclass's
 * content view is wrapped in a layout with clock icons, and notifyContentView adds or removes that
 * wrapper as the list changes. The popups, showNum, hasClockView and clockThread are shared state
 * read and changed from several UI callbacks. onCreate must assign myApplication before any
 * setContentView call, because both setContentView and notifyContentView read the clock list from
 * it.
 */
package com.dalrerel.suqiaoqiao.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.application.MyApplication;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeClock;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeStepLandscapeActivity;
import com.dalrerel.suqiaoqiao.food.activity.VideoActivity;
import com.dalrerel.suqiaoqiao.food.adapter.RecipeClockAdapter;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.umeng.analytics.MobclickAgent;
import com.xpg.mvvm.presenter.ActivityPresenter;
import com.xpg.mvvm.view.IDelegate;
import com.xtremeprog.xpgconnect.XPGUserInfo;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiGroup;
import com.xtremeprog.xpgconnect.XPGWifiSDKListener;
import com.xtremeprog.xpgconnect.XPGWifiSSID;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses override only the did4Activity hooks and onUserChanged they need; every hook here is
 * an empty no-op by default.
 */
public class BaseActvity<T extends IDelegate> extends ActivityPresenter<T> {
	public NetUtils netUtils;//网络工具
	public DeviceManager deviceManager;
	protected MyApplication myApplication;
	//广播 用户改变的广播
	protected UserChangedReciever userChangedReciever;
	/**
	 * 用户发生改变时，子类可重写
	 */
	protected void onUserChanged(){log("收到用户改变广播");}
	/**
	 * The subclass's own content view, kept unwrapped so that notifyContentView can move it
	 * between the clock wrapper and the window without rebuilding it.
	 */
	protected View rootView;
	/**
	 * 发送用户改变广播
	 */
	protected void sendUserChangedBroadcast() {
		// The action must match the IntentFilter registered in onCreate, so every live
		// BaseActvity, including the sender, gets onUserChanged.
		final Intent intent = new Intent("com.xpg.user.changed.reciever");
		sendBroadcast(intent);
	}
	/**
	 * A non-static inner class, so onReceive can call the enclosing activity's onUserChanged
	 * directly.
	 */
	public class UserChangedReciever extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			onUserChanged();
		}
	} 
	
	protected SettingManager settingManager;
	/**
	 * Each callback writes an error log line and then calls the did4Activity hook of the same
	 * name; several call the listener's super method first, so the base listener's handling runs
	 * before the subclass sees the result.
	 */
	public XPGWifiSDKListener sdkListener=new XPGWifiSDKListener(){
		/**
		* 绑定设备回调
		* @param error 错误码
		* @param errorMessage 错误信息
		* @param did 用户操作绑定的设备did
		*/
		public void didBindDevice(int error, String errorMessage, String did){
			Log.e("绑定设备回调", "错误码："+error+"错误信息："+errorMessage+"did:"+did);
			did4ActivityBindDevice(error, errorMessage, did);
		};
		
		public void didChangeUserInfo(int error, String errorMessage) {
			Log.e("改变用户信息", "错误码："+error+"错误信息："+errorMessage);
			did4ActivityChangeUserInfo(error, errorMessage);
		};
		
		public void didChangeUserPassword(int error, String errorMessage) {
			Log.e("修改用户密码", "错误码："+error+"错误信息："+errorMessage);
			did4ActivityChangeUserPassword(error, errorMessage);
		};
		
		public void didDiscovered(int error, List<XPGWifiDevice> devicesList) {
			Log.e("发现设备", "错误码："+error);
			// Walks every discovered device only for logging; the isBind check against the current
			// user's uid changes nothing, and the list reaches the hook unchanged.
			for (int i = 0; i < devicesList.size(); i++) {
				Log.e("发现设备", "错误码："+error+"设备信息："+devicesList.get(i).getProductName()+" "+
				devicesList.get(i).getMacAddress()+" "+devicesList.get(i).getDid()+" ");
				if(devicesList.get(i).isBind(MyGloble.currentUser.getGizwitsUid())){
					Log.e("已绑定设备", "设备信息："+devicesList.get(i).getProductName());
				}
			}
			did4ActivityDiscovered(error, devicesList);
		};
		
		/**
		* 获取图片验证码
		* @param result 错误码
		* @param errorMessage 错误信息
		* @param token 图片验证key
		* @param captchaId 验证码图片ID
		* @param captchaURL 验证码图片URL
		*/
		public void didGetCaptchaCode(int result, String errorMessage, String token, String captchaId, String captchaURL) {
			Log.e("获取图片验证码", "错误码："+result+"token:"+token);
			did4ActivityGetCaptchaCode(result, errorMessage, token,captchaId,captchaURL);
		};
		/**
		* 获取群组
		* @param error 错误码
		* @param groupList XPGWifiGroup列表
		*/
		public void didGetGroups(int error,  List<XPGWifiGroup> groupList) {
			// Logging only; the group list is forwarded as received, whatever the error code.
			for (int i = 0; i < groupList.size(); i++) {
				Log.e("获取群组", "错误码："+error+"设备信息："+groupList.get(i).groupName);
			}
			did4ActivityGetGroups(error,groupList);
		};
		
		public void didGetSSIDList(int error,  List<XPGWifiSSID> ssidInfoList) {
			for (int i = 0; i < ssidInfoList.size(); i++) {
				Log.e("获取wifi列表", "错误码："+error+"wifi："+ssidInfoList.get(i).getSsid());
			}
			did4ActivityGetSSIDList(error,ssidInfoList);
		};
		
		/**
		* 获取用户信息回调
		* <p>
		* @param error 错误码
		* @param errorMessage 错误信息
		* @param userInfo 用户信息XPGUserInfo对象
		*/
		public void didGetUserInfo(int error, String errorMessage, XPGUserInfo userInfo){
			// userInfo is read for logging before it is forwarded, so a callback without user info
			// is logged without a name.
			Log.e("获取用户信息", "错误码："+error+"错误信息："+errorMessage+"用户信息:"+(userInfo!=null?userInfo.getName():null));
			did4ActivityGetUserInfo(error, errorMessage, userInfo);        
		};
		
		/**
		* 用户注册回调
		* @param error 错误码
		* @param errorMessage 错误消息
		* @param uid 用户ID
		* @param token 用户授权码
		*/
		public void didRegisterUser(int error, String errorMessage, String uid, String token){
			Log.e("注册用户", "错误码："+error+"错误信息："+errorMessage);
			// super runs before the hook, so the subclass reacts after the listener's own handling
			// of the registration result.
			super.didRegisterUser(error,errorMessage,uid,token);
			did4ActivityRegisterUser(error,errorMessage,uid,token);
		};
		
		/**
		* 短信验证码请求回调
		* @param result 错误码
		* @param errorMessage 错误信息
		*/
		public void didRequestSendPhoneSMSCode(int result, String errorMessage){
			Log.e("获取验证码", "错误码："+result+"错误信息："+errorMessage);
			super.didRequestSendPhoneSMSCode(result,errorMessage);
			did4ActivityRequestSendPhoneSMSCode(result,errorMessage);
		};
		
		/**
		* 设备配置回调
		* @param error 错误码
		* @param device XPGWifiDevice
		*/
		public void didSetDeviceWifi(int error, XPGWifiDevice device){
			super.didSetDeviceWifi(error,device);
			// When device is null nothing is logged and did4ActivitySetDeviceWifi is skipped, even
			// if error carries a failure code.
			if(device!=null){
				Log.e("设备配置", "错误码："+error);
				did4ActivitySetDeviceWifi(error, device);
			}
		};
		
		/**
		* 转变用户回调
		* @param error 错误码
		* @param errorMessage 错误信息
		*/
		public void didTransUser(int error, String errorMessage){
			super.didTransUser(error,errorMessage);
			Log.e("转变用户", "错误码："+error+"错误信息："+errorMessage);
			did4ActivityTransUser(error, errorMessage);
		};
		
		/**
		* 解绑设备回调
		* @param error 错误码
		* @param errorMessage 错误信息
		* @param did 当前解绑设备的did
		*/
		public void didUnbindDevice(int error, String errorMessage, String did){
			Log.e("解绑设备", "错误码："+error+"错误信息："+errorMessage+"did:"+did);
			super.didUnbindDevice(error,errorMessage,did);
			did4ActivityUnbindDevice(error, errorMessage, did);
		};
		
		public void didUpdateProduct(int error, String productKey) {
			Log.e("更新设备", "错误码："+error+"设备key："+productKey);
			super.didUpdateProduct(error,productKey);
			did4ActivityUpdateProduct(error, productKey);
		};
		
		public void didUserLogin(int error, String errorMessage, String uid, String token) {
			Log.e("用户登录", "错误码："+error+"错误信息："+errorMessage+"uid:"+uid);
			super.didUserLogin(error,errorMessage,uid,token);
			did4ActivityUserLogin(error, errorMessage, uid, token);
		};
		
		public void didUserLogout(int error, String errorMessage) {
			Log.e("用户登出", "错误码："+error+"错误信息："+errorMessage);
			super.didUserLogout(error,errorMessage);
			did4ActivityUserLogout(error, errorMessage);
		};
		
		public void didVerifyPhoneSMSCode(int result, String errorMessage) {
			Log.e("确认验证码", "错误码："+result+"错误信息："+errorMessage);
			super.didVerifyPhoneSMSCode(result,errorMessage);
			did4ActivityVerifyPhoneSMSCode(result, errorMessage);
		};
		
		/**
		* 获取当前设备生产商，域名，APPID信息
		* @param result XPGWifiError
		* @param errorMessage 错误消息
		* @param cloudServiceInfo 生产商，APPID，域名信息
		*/
		public void didGetCurrentCloudService(int result, String errorMessage, ConcurrentHashMap<String, String> cloudServiceInfo) {
			// Only logged; no hook is called, so subclasses get no notice of this callback through
			// sdkListener.
			Log.e("切换域名", "错误码："+result);
		}
		
	};
	
	public void did4ActivityBindDevice(int error, String errorMessage, String did){
		
	}
	
	public void did4ActivityChangeUserInfo(int error, String errorMessage) {
		
	}
	
	public void did4ActivityChangeUserPassword(int error, String errorMessage) {
		
	}
	
	public void did4ActivityDiscovered(int error, List<XPGWifiDevice> devicesList) {
		
	}
	
	/**
	* 获取图片验证码
	* @param result 错误码
	* @param errorMessage 错误信息
	* @param token 图片验证key
	* @param captchaId 验证码图片ID
	* @param captchaURL 验证码图片URL
	*/
	public void did4ActivityGetCaptchaCode(int result, String errorMessage, String token,String captchaId, String captchaURL) {
		
	}
	/**
	* 获取群组
	* @param error 错误码
	* @param groupList XPGWifiGroup列表
	*/
	public void did4ActivityGetGroups(int error, List<XPGWifiGroup> groupList) {
		
	}
	
	public void did4ActivityGetSSIDList(int error, List<XPGWifiSSID> ssidInfoList) {
			
	}
	
	public void did4ActivityGetUserInfo(int error, String errorMessage, XPGUserInfo userInfo) {
	       
	}
	
	/**
	* 用户注册回调
	* @param error 错误码
	* @param errorMessage 错误消息
	* @param uid 用户ID
	* @param token 用户授权码
	*/
	public void did4ActivityRegisterUser(int error, String errorMessage, String uid, String token) {
		
	}
	
	public void did4ActivityRequestSendPhoneSMSCode(int result, String errorMessage) {
		
	}
	
	public void did4ActivityRequestSendVerifyCode(int error, String errorMessage) {
		
	}
	/**
	* 设备配置回调
	* @param error 错误码
	* @param device XPGWifiDevice
	*/
	public void did4ActivitySetDeviceWifi(int error, XPGWifiDevice device) {
		
	}
	
	public void did4ActivityTransUser(int error, String errorMessage) {
		
	}
	
	/**
	* 解绑设备回调
	* @param error 错误码
	* @param errorMessage 错误信息
	* @param did 当前解绑设备的did
	*/
	public void did4ActivityUnbindDevice(int error, String errorMessage, String did) {
		
	}
	
	public void did4ActivityUpdateProduct(int error, String productKey){
			
	}
	
	public void did4ActivityUserLogin(int error, String errorMessage, String uid,
			String token) {
		
	}
	
	public void did4ActivityUserLogout(int error, String errorMessage) {
		
	}
	
	public void did4ActivityVerifyPhoneSMSCode(int result, String errorMessage) {
		
	}
	
	public void did4ActivityChangeUserEmail(int error, String errorMessage) {
		
	}
	
	public void did4ActivityChangeUserPhone(int error, String errorMessage) {
		
	}
	/**
	 * 查看此页面有没有显示闹钟
	 */
	private boolean hasClockView = false;
	public ImageView iv_clock,iv_clock2;
	/**
	 * Stores the given view, then wraps it only if the application currently holds at least one
	 * recipe clock; hasClockView records which layout is now on screen for notifyContentView.
	 */
	public void setContentView(View view){
		rootView = view;
		if(myApplication.getRecipeClocks().size()>0){
			RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_base_clock, null);
			FrameLayout fl_root = (FrameLayout) relativeLayout.findViewById(R.id.fl_root);
			iv_clock = (ImageView) relativeLayout.findViewById(R.id.iv_clock);
			iv_clock2 = (ImageView) relativeLayout.findViewById(R.id.iv_clock2);
			iv_clock.setOnClickListener(clockOnClickListener);
			iv_clock2.setOnClickListener(clockOnClickListener);
			// The subclass view goes into fl_root inside the RelativeLayout, so the two clock
			// icons from activity_base_clock sit over it, and both open the clock list popup.
			fl_root.addView(view);
			super.setContentView(relativeLayout);
			hasClockView = true;
		}else {
			hasClockView = false;
			super.setContentView(view);
		}
	}
	
	/**
	 * 通知页面刷新（闹钟状态）
	 */
	public void notifyContentView(){
		// Posted to the UI thread because it swaps window content, and callers such as onResume
		// and the stop-clock confirm handler simply call it.
		runOnUiThread(new Runnable() {
			public void run() {
				if(myApplication.getRecipeClocks().size()>0){
					// Rebuilds only on a change of state; without the hasClockView check a second
					// call would wrap the view again.
					if(!hasClockView){
						hasClockView = true;
						// rootView must leave its current parent before it is added to fl_root,
						// since an Android view can have only one parent and addView throws
						// otherwise.
						ViewGroup viewGroup = (ViewGroup) rootView.getParent();
						viewGroup.removeView(rootView);
						RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(BaseActvity.this).inflate(R.layout.activity_base_clock, null);
						FrameLayout fl_root = (FrameLayout) relativeLayout.findViewById(R.id.fl_root);
						iv_clock = (ImageView) relativeLayout.findViewById(R.id.iv_clock);
						iv_clock2 = (ImageView) relativeLayout.findViewById(R.id.iv_clock2);
						iv_clock.setOnClickListener(clockOnClickListener);
						iv_clock2.setOnClickListener(clockOnClickListener);
						fl_root.addView(rootView);
						BaseActvity.super.setContentView(relativeLayout);
					}
				}else {//没有闹钟了 需要还原界面
					if(hasClockView){//原先有闹钟图标
						hasClockView = false;
						// The clock list popup is closed first because the icons it belongs to are
						// about to be removed.
						if(pw_clock!=null)
							pw_clock.dismiss();//针对闹钟popupwindow
						ViewGroup viewGroup = (ViewGroup) rootView.getParent();
						viewGroup.removeView(rootView);
						// Calls the Activity's setContentView, bypassing this class's override,
						// which would check the clock list and might wrap the view again.
						BaseActvity.super.setContentView(rootView);
					}
				}
			}
		});
	}
	
	/**
	 * pw_clock shows the clock list and pw_stop_clock asks to stop one clock; both are built on
	 * first use and then reused.
	 */
	private PopupWindow pw_clock,pw_stop_clock;
	private ListView lv_clock;//闹钟列表
	private RecipeClockAdapter recipeClockAdapter;//闹钟adapter
	
	/**
	 * 显示闹钟提醒界面
	 */
	public void showClockPopupWindow(final RecipeClock recipeClock){
		// A new popup is built on every call, so several finish notices can be open at once;
		// showNum counts them.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				View confirmView = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_clock_alarm, null);
				final PopupWindow  pw_finish_clock = new PopupWindow(confirmView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
				PopupWindowUtils.initPopupWindow(pw_finish_clock);
				//设置按钮的文字
				TextView bt_cancel = (TextView) confirmView.findViewById(R.id.bt_cancel);
				bt_cancel.setText(getString(R.string.iKnown));
				Button bt_clockConfirm = (Button) confirmView.findViewById(R.id.bt_clockConfirm);
				bt_clockConfirm.setText(getString(R.string.recipeStep));
				bt_clockConfirm.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						log("进入原菜谱步骤~");
						/**
						 * 事项：如果有悬浮的pw窗口，需要消失掉~~
						 */
						pw_finish_clock.dismiss();
						
						// From the video or landscape step screens it opens the recipe page and
						// finishes the current screen, so back does not return to it.
						if(BaseActvity.this instanceof VideoActivity || BaseActvity.this instanceof RecipeStepLandscapeActivity){
							toRecipeDetailActivity();
							finish();
						}else {
							if(BaseActvity.this instanceof RecipeDetailActivity){
								log("当前就是菜谱页。。。");
								RecipeDetailActivity detailActivity = (RecipeDetailActivity) BaseActvity.this;
								// On the recipe page of the same recipe it only scrolls to the
								// clock's step instead of opening another copy of the page.
								if(detailActivity.getRecipeId().equals(recipeClock.getRecipeId())){
									log("当前时本道菜的菜谱页");
									detailActivity.smoothScrollToClockStep();//跳到原计时器对应步骤
								}else {
									log("当前时其他道菜的菜谱页");
									toRecipeDetailActivity();
								}
							}else {//当前页面不是菜谱页面 需要先跳回菜谱页面
								log("当前不是菜谱页面");
								toRecipeDetailActivity();
							}
						}
					}
					/**
					 * 跳转至菜谱页
					 */
					private void toRecipeDetailActivity() {
						// isScrollToStep is sent as true so the opened recipe page can move to the
						// clock's step.
						Intent intent = new Intent(BaseActvity.this,RecipeDetailActivity.class);
						intent.putExtra("recipeId", recipeClock.getRecipeId());
						intent.putExtra("isScrollToStep", true);
						startActivity(intent);
					}
				});
				//显示菜谱名称
				final String recipeName = getString(R.string.timerFinish1)+" “"+recipeClock.getRecipeName()+"” "+getString(R.string.timerFinish2); 
				TextView tv_recipeName = (TextView) pw_finish_clock.getContentView().findViewById(R.id.tv_recipeName);
				tv_recipeName.setText(getTimerTextBuilder(recipeName));
				//如果当前有悬浮窗口 那么需要再次弹窗需要设置背景色
				if(showNum>0) {
					pw_finish_clock.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}
				pw_finish_clock.showAtLocation(rootView, Gravity.CENTER, 0, 0);
				// Incremented after showing and decremented in onDismiss, so showNum equals the
				// number of finish popups still open.
				showNum++;
				pw_finish_clock.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss() {
						showNum--;
					}
				});
			}
		});
	}
	private int showNum = 0;//统计显示弹窗的个数
	
	/**
	 * 关闭闹钟的窗口
	 */
	public void showClockPopupWindow(final int position) {
		RecipeClock recipeClock = (RecipeClock) myApplication.getRecipeClocks().get(position);
		if(pw_stop_clock==null){
			View confirmView = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_clock_alarm, null);
			confirmView.findViewById(R.id.bt_clockConfirm).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					// deleteIndex is unboxed to a primitive int, so remove takes it as a position
					// in the list, not as an element to look for.
					int deleteIndex = (Integer) clickedView.getTag();//获取当前要删除的序号
					log("删除的序号2："+deleteIndex);
					myApplication.getRecipeClocks().remove(deleteIndex);//删除正确的闹钟设置
					pw_stop_clock.dismiss();
					recipeClockAdapter.notifyDataSetChanged();//刷新列表
					// Removing the last clock also closes the list popup; its dismiss listener
					// then stops clockThread.
					if(myApplication.getRecipeClocks().size()==0){
						pw_clock.dismiss();
					}
					// With an empty list this unwraps rootView and removes the clock icons; with
					// clocks left it changes nothing.
					notifyContentView();//通知页面刷新
				}
			});
			pw_stop_clock=new PopupWindow(confirmView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			PopupWindowUtils.initPopupWindow(pw_stop_clock);
		}
		//设置序号
		View bt_clockConfirm = pw_stop_clock.getContentView().findViewById(R.id.bt_clockConfirm);
		bt_clockConfirm.setTag(position);
		String recipeName = getString(R.string.timerStop)+" “"+recipeClock.getRecipeName()+"” "+getString(R.string.fortimer);
		TextView tv_recipeName = (TextView) pw_stop_clock.getContentView().findViewById(R.id.tv_recipeName);
		tv_recipeName.setText(getTimerTextBuilder(recipeName));
		// Anchored to the window's content frame, so it shows whether or not the clock wrapper is
		// in place.
		pw_stop_clock.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Colours the text from the first “ through the last ” inclusive. For "A “Soup” B" the start
	 * is 2 and the end is 7, so the span covers 2 to 8 and includes both marks. Every caller in
	 * this class puts both marks into the text.
	 */
	protected SpannableStringBuilder getTimerTextBuilder(String recipeName) {
		SpannableStringBuilder builder = new SpannableStringBuilder(recipeName);
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.app_balck));
		int startIndex = recipeName.indexOf("“");
		int endIndex = recipeName.lastIndexOf("”");
		builder.setSpan(span, startIndex, endIndex+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return builder;
	}
	
	/**
	 * 显示闹钟窗口
	 */
	private void showClockPopupwidnow() {
		// Built once; the adapter is given the application's clock list, and its rows are
		// refreshed by notifyDataSetChanged after removals and every second by clockThread.
		if(pw_clock==null){
			View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_clock, null);
			lv_clock = (ListView) contentView.findViewById(R.id.lv_clock);
			recipeClockAdapter = new RecipeClockAdapter(myApplication.getRecipeClocks());
			lv_clock.setAdapter(recipeClockAdapter);
			lv_clock.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int deleteIndex, long id) {
					log("删除序号："+deleteIndex);
					showClockPopupWindow(deleteIndex);
				}
				
			});
			pw_clock = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			// Focusable and outside-touchable with a non-null background, so a tap outside or the
			// back key dismisses it and so stops clockThread.
			pw_clock.setFocusable(true);
			pw_clock.setOutsideTouchable(true);
			pw_clock.update();
			//设置显示的背景
			Drawable background = new ColorDrawable(Color.TRANSPARENT);
			pw_clock.setBackgroundDrawable(background);
			pw_clock.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					clockThread.close();
				}
			});
		}
		// Each showing starts a fresh ClockThread, and dismissal closes it, so a refresh thread
		// runs only while the list is visible.
		pw_clock.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
		recipeClockAdapter.notifyDataSetChanged();
		clockThread = new ClockThread();
		clockThread.start();
	}

	private OnClickListener clockOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			showClockPopupwidnow();
		}
	};
	private ClockThread clockThread;
	/**
	 * Sleeps one second, then posts a list refresh to the UI thread, looping until close clears
	 * isStart. The loop ends only after the current sleep and post, and an interruption is only
	 * printed and does not stop it.
	 */
	private class ClockThread extends Thread{
		/**
		 * volatile, so a close call from the UI thread is seen by the loop on the next check.
		 */
		private volatile boolean isStart = false;//volatile保证多线程修改的值线程可以读取到最新语境 
		@Override
		public void run() {
			isStart = true;
			while (isStart) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						recipeClockAdapter.notifyDataSetChanged();
					}
				});
			}
		}
		//关闭线程
		public void close(){
			isStart = false;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These fields, including myApplication, are set before super.onCreate, so the overridden
		// setContentView can read the clock list.
		netUtils = new NetUtils(this);//网络工具
		settingManager=new SettingManager(getBaseContext());
		deviceManager=DeviceManager.getInstance(this);
		myApplication = (MyApplication) getApplication();
		initLoadingDialog();
		super.onCreate(savedInstanceState);
		//注册用户改变的广播
		if(userChangedReciever==null){
			userChangedReciever = new UserChangedReciever();
			registerReceiver(userChangedReciever, new IntentFilter("com.xpg.user.changed.reciever"));
		}
	}
	
	
	/**
	 * xUtils binds this method to clicks on the iv_backImg view; it just finishes the screen.
	 */
	@OnClick(R.id.iv_backImg)
	public void back(View view){
		finish();
	}
	
	private CustomDialog progressDialog;
	TextView tv_loadingMsg;
	ImageView iv_loading;
	AnimationDrawable animationDrawable;
	
	/**
	 * Called from onCreate, so the show, dismiss and text methods below can use progressDialog,
	 * tv_loadingMsg and animationDrawable. The cast requires loading_iv's image in loading_layout
	 * to be an AnimationDrawable.
	 */
	public void initLoadingDialog() {
		
		progressDialog = new CustomDialog(this, R.style.custom_dialog);
    	View parentView = LinearLayout.inflate(this, R.layout.loading_layout, null);
    	progressDialog.setContentView(parentView);
    	tv_loadingMsg = (TextView) parentView.findViewById(R.id.loading_msg_tv);
    	iv_loading = (ImageView) parentView.findViewById(R.id.loading_iv);
    	animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
	}
	
	protected void showLoadingDialog() {
		progressDialog.show();
		animationDrawable.start();
	}
	
	/**
	 * Replaces the message with the given string resource before showing; the text stays set for
	 * later shows without an argument.
	 */
	protected void showLoadingDialog(int  resId) {
		tv_loadingMsg.setText(resId);
		progressDialog.show();
		animationDrawable.start();
	}
	
	/**
	 * Stops the frame animation along with the dialog, so it does not keep running while hidden.
	 */
	protected void dismissLoadingDialog() {
		progressDialog.dismiss();
		animationDrawable.stop();
	}
	
	/**
	 * Checks for null first, so it returns false rather than failing if the dialog was never
	 * built.
	 */
	public boolean isShowLoading() {
		return progressDialog != null && progressDialog.isShowing();
	}
	
	protected void setLoadingText(String str) {
		tv_loadingMsg.setText(str);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-syncs the clock wrapper, since clocks may have been added or removed while another
		// screen was in front.
		notifyContentView();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		if(userChangedReciever!=null){
			unregisterReceiver(userChangedReciever);
		}
		// Stops this activity's refresh thread in case the list popup was still open when the
		// activity is destroyed.
		if(clockThread!=null){
			clockThread.close();
		}
		super.onDestroy();
	}
}
