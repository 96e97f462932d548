/*
 * Drives the "me" page. It shows the current user's profile, or an empty User when no id is
 * stored, pages through that user's growth records, shows the unread-message badge and the
 * level-up dialog, and routes taps to other screens, sending users without an id to login first.
 * Network calls are given this fragment and a method name such as "getGrowRecordResponse", and the
 * public method with that name parses the JSON reply. onResume registers a receiver for the
 * message broadcast and onPause unregisters it, so the badge only updates live while the page is
 * in front.
 */
package com.dalrerel.suqiaoqiao.me.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseFragmentParser;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.GrowthRecord;
import com.dalrerel.suqiaoqiao.bean.Level;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Shared;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.me.activity.BuyListActivity;
import com.dalrerel.suqiaoqiao.me.activity.DeviceManagerActivity;
import com.dalrerel.suqiaoqiao.me.activity.HouseKeeperActivity;
import com.dalrerel.suqiaoqiao.me.activity.MeInfoActivity;
import com.dalrerel.suqiaoqiao.me.activity.MeMessageActivity;
import com.dalrerel.suqiaoqiao.me.activity.MissionActivity;
import com.dalrerel.suqiaoqiao.me.activity.MyLikeActivity;
import com.dalrerel.suqiaoqiao.me.activity.SettingActivity;
import com.dalrerel.suqiaoqiao.me.delegate.MeMainDelegate;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.ScreenShot;
import com.dalrerel.suqiaoqiao.utils.ShareUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;

import java.util.HashMap;

public class MeMainFragment extends BaseFragmentParser<MeMainDelegate> {
	
	NetUtils netUtils;
	/**
	 * Holds the growth records loaded so far; each reply goes through refreshPageBean, and its
	 * page number and last-page flag decide the next request.
	 */
	PageBean<GrowthRecord> pages ;
	/**
	 * Built just before a share starts, and sent to the server by saveShare only when the platform
	 * listener reports completion.
	 */
	Shared shared;
	
	/**
	 * 消息广播
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// 获取消息广播
			if (action.equals(MyGloble.msg_broadcast)) {
				viewDelegate.setMessageStatus(true, new SettingManager(context).isHaveNewMsg());
	        } 
		}
	};
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		netUtils = new NetUtils(getActivity());
		pages = new PageBean<GrowthRecord>();
		// Only pull-up does anything, loading the next page; pull-down is left empty.
		viewDelegate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				nextPage();
			}
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
	}

	private void initData() {
		log("-----------初始化数据----------------");
		//当用户信息在shareP中还没存入时，全部显示未登录状态
		if(StringUtils.isEmpty(MyGloble.currentUser.getId())){
			viewDelegate.notifyDataSetChanged(new User());
		}else{
			viewDelegate.notifyDataSetChanged(MyGloble.currentUser);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		initData();
		// Clears the badge first; it is turned back on below only for a logged-in user with a
		// non-zero stored count.
		viewDelegate.setMessageStatus(false, 0);
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(MyGloble.msg_broadcast);//注册消息广播
		//注册广播    
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        if(StringUtils.isEmpty(MyGloble.currentUser.getId())){
        	pages = new PageBean<GrowthRecord>();
        }else{
        	// Reloads from page 1 when nothing is loaded yet, or when the share or comment flags
        	// mark the list as stale; getGrowRecordResponse clears those flags.
        	if(pages.getList()==null||pages.getList().size()==0||MyGloble.isShareWork||MyGloble.isComment){//如果时正在分享某个菜或者再评论某个菜
        		pages = new PageBean<GrowthRecord>();
        		netUtils.getGrowRecordList(1, "getGrowRecordResponse", this);
        	}
        	int messageCount = new SettingManager(getActivity()).isHaveNewMsg();
        	if(messageCount!=0){
        		viewDelegate.setMessageStatus(true, messageCount);
        	}
        	//如果升级了，显示升级提示
        	if(MyGloble.isLevelUp){
        		// The user's level number indexes the cached level names; for example, level 3
        		// shows getLevels()[3].
        		viewDelegate.showLevelUpDialog(new SettingManager(getActivity()).getLevels()[MyGloble.currentUser.getLevel()],MyGloble.currentUser.getLevel());
        	}
        	// Cleared in every logged-in resume, so the dialog appears once per level-up.
        	MyGloble.isLevelUp = false;
        }
        // An empty first entry means the level list is not cached yet, so it is fetched and stored
        // by getLevelResponse, which the level-up dialog depends on.
        if(StringUtils.isEmpty(new SettingManager(getActivity()).getLevels()[0])){//要先把level缓存下来
        	netUtils.getLevelList(this, false, "getLevelResponse");
        }
	}
	
	public void getLevelResponse(String result){
		// The anonymous TypeReference keeps the generic PageBean<Level> type, so the list elements
		// are parsed as Level.
		PageBean<Level> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Level>>(){}.getType());
		new SettingManager(getActivity()).setLevel(tempRecipe.getList());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		try {
			// unregisterReceiver throws if the receiver is not registered; any exception here is
			// ignored.
			getActivity().unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		log("点击了-----"+v.getId());
		switch (v.getId()) {
		case R.id.iv_level_icon:
		case R.id.tv_score://任务
			// When checkUserIsLogin returns false, it has already opened LoginActivity itself.
			if(checkUserIsLogin())
				nextActivity(MissionActivity.class);
			break;
		case R.id.tv_deviceManager:
			if(checkUserIsLogin())
				nextActivity(DeviceManagerActivity.class);
			break;
		case R.id.tv_suporManager://管家
			nextActivity(HouseKeeperActivity.class);
			break;
		case R.id.tv_setting://更多
			nextActivity(SettingActivity.class);
			break;
		case R.id.iv_msg:
			if(checkUserIsLogin())
				nextActivity(MeMessageActivity.class);
			break;
		case R.id.riv_mePhoto://编辑个人信息,查看个人信息
			if(checkUserIsLogin())
				nextActivity(MeInfoActivity.class);
			break;
		case R.id.tv_like://我的收藏
			if(checkUserIsLogin()){
				Intent buyListIntent = new Intent(getActivity(), MyLikeActivity.class);
				// Request code 1 here and 0 for the buy list; onActivityResult ignores the request
				// code, so both results are handled the same way.
				startActivityForResult(buyListIntent ,1);
			}
			break;
		case R.id.tv_list://购物清单
			if(checkUserIsLogin()){
				Intent buyListIntent = new Intent(getActivity(), BuyListActivity.class);
				startActivityForResult(buyListIntent ,0);
			}
			break;
		case R.id.bt_login:
			nextActivity(LoginActivity.class);
			break;
		case R.id.iv_photo:
			if(checkUserIsLogin()){
				Intent buyListIntent = new Intent(getActivity(), BuyListActivity.class);
				startActivityForResult(buyListIntent ,0);
			}
			break;
		case R.id.bt_shared:
			// Both share paths build the same Shared record and then capture the profile area.
			shared = new Shared(MyGloble.currentUser.getId(),"我的身份记录", null, "identity");
			shotBitmap(v.getId());
			break;
		case R.id.command_wechat_tv:
		case R.id.command_qq_tv:
		case R.id.command_sina_tv:
		case R.id.command_msg_tv:
		case R.id.command_email_tv:
			shared = new Shared(MyGloble.currentUser.getId(),"我的身份记录", null, "identity");
			shotBitmap(v.getId());
			break;
		default:
			break;
		}
	}

	private void shotBitmap(final int id){
		// Captures viewDelegate.rl_meinfo, shows a loading dialog before the capture, and
		// afterwards opens the system share for the image named by MyGloble.SCREEEN_SHOT_IMAGE.
		com.dalrerel.suqiaoqiao.utils.ScreenShot.getInstance()//指定需要截屏的区域
		.getbBitmap(viewDelegate.rl_meinfo,new ScreenShot.ScreenShotListener(){
			@Override
			public void preShot() {
				showLoadingDialog(R.string.loading_pic);//显示等待框
			}
			@Override
			public void afterShot() {
				ShareUtils.getInstance(getActivity()).shareSystemImage(MyGloble.SCREEEN_SHOT_IMAGE);
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode==Activity.RESULT_OK){//查看recipeList返回
			// A "toRecipe" extra from any OK result switches MainActivity to its food tab.
			if(data.getBooleanExtra("toRecipe", false)){
				((MainActivity)getActivity()).viewDelegate.setRb_foodChecked(true);
			}
		}
	}
	
	/**
	 * 检查用户是否登录
	 * @return
	 */
	private boolean checkUserIsLogin(){
		boolean b = false;
		// The null check comes before getId, so a missing user goes to login instead of throwing.
		if(MyGloble.currentUser==null||StringUtils.isEmpty(MyGloble.currentUser.getId()))
			nextActivity(LoginActivity.class);
		else
			b = true;
		return b;
	}
	
	@OnItemClick(R.id.lv_growRecord)
	public void selectGrowth(AdapterView<?> parent, View view, int position, long id) {
	}
	
	public void nextPage(){
		if(pages.isLastPage()){//已经是最后一页了
    		showToast(R.string.isLastItem);
    		//关闭上拉刷新
    		new MyDelayedHandler().postDelayed(new Runnable() {
    			@Override
    			public void run() {
    				viewDelegate.onRefreshComplete();
    			}
    		});
    	}else{//获取下一页成长记录
    		// Requests the page after the last one loaded; after page 2, for example, it asks for
    		// page 3.
    		netUtils.getGrowRecordList(pages.getPageNumber()+1, "getGrowRecordResponse", this);
    	}
	}
	
	public void getGrowRecordResponse(String result){
		Log.e("growRecord", result);
		pages.refreshPageBean(JSONObject.parseObject(result, new TypeReference<PageBean<GrowthRecord>>(){}.getType()));
		// Stores the records on the current user so the delegate renders them together with the
		// profile; then the stale flags are cleared so the next resume does not reload.
		MyGloble.currentUser.setGrowthRecords(pages.getList());
		viewDelegate.notifyDataSetChanged(MyGloble.currentUser);
		MyGloble.isShareWork = false;
		MyGloble.isComment = false;
	}

	/**
	 * 分享回调监听
	 */
	private PlatformActionListener platformActionListener = new PlatformActionListener() {
		
		@Override
		public void onError(Platform arg0, int arg1, Throwable arg2) {
			showToast(R.string.share_failed);
		}
		
		@Override
		public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
			showToast(R.string.share_completed);
			// Only a completed share is recorded, using whichever Shared the last share tap built.
			netUtils.saveShare(shared);
		}
		
		@Override
		public void onCancel(Platform paramPlatform, int paramInt) {
			showToast(R.string.share_canceled);
		}
	};
}
