/*
 * Drives the "me" tab. A pull-to-refresh list gets its adapter from a User on the first update,
 * and later updates refresh that adapter in place. The tab also has a sharing popup, a status
 * popup with highlighted counts, and a level-up dialog. Popups are built on their first show and
 * reused, and their buttons, like the adapter, are wired to the shared mOnClickListener.
 * notifyDataSetChanged must run before setMessageStatus, and showSharePopupWindow before
 * dismissPopupWindow, because each of the later calls relies on an object the earlier one creates.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.me.adapter.MeAdapter;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.xpg.mvvm.view.AppDelegate;

public class MeMainDelegate extends AppDelegate {

	@ViewInject(R.id.rl_noRecord)
	private RelativeLayout rl_noRecord;
	@ViewInject(R.id.lv_me)
	private PullToRefreshListView lv_me;
	private MeAdapter meAdapter;


	public PopupWindow pw_shared;
	private TextView tv_pop_title;

	/**
	 * The status popup and its info panel. rl_meinfo and tv_me_status are assigned only when that
	 * popup is first built.
	 */
	public PopupWindow cd_shared;
	public RelativeLayout rl_meinfo;
	private TextView tv_me_status;
	CustomDialog levelUpDialog;


	@Override
	public int getRootLayoutId() {
		return R.layout.fragment_me;
	}

	@Override
	public void initWidget() {
	}

	/**
	 * Forwards the listener to the list. A refresh is ended through onRefreshComplete, which
	 * notifyDataSetChanged also calls.
	 */
	public void setOnRefreshListener(
			OnRefreshListener2<ListView> refreshListener) {
		lv_me.setOnRefreshListener(refreshListener);
	}

	public void onRefreshComplete() {
		lv_me.onRefreshComplete();
	}

	/**
	 * With no growth records, pulling is disabled; otherwise pulling is allowed only from the end.
	 * The adapter is created once and afterwards just receives the new User and is notified.
	 */
	public void notifyDataSetChanged(User user) {
		if(user.getGrowthRecords() == null || user.getGrowthRecords().size() == 0){
			lv_me.setMode(Mode.DISABLED);
		}else{
			lv_me.setMode(Mode.PULL_FROM_END);
		}
		if (meAdapter == null) {
			meAdapter = new MeAdapter(getBaseContext(), user);
			meAdapter.setOnClickListener(mOnClickListener);
			lv_me.setAdapter(meAdapter);
		} else {
			meAdapter.setUser(user);
			meAdapter.notifyDataSetChanged();
		}
		onRefreshComplete();

	}
	public void showSharedPopupWindow() {
		if (pw_shared == null) {
			View view = LayoutInflater.from(getBaseContext()).inflate(
					R.layout.popupwindow_recommend, null);
			pw_shared = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			((TextView)view.findViewById(R.id.tv_title)).setText(R.string.sendBuyList);
			view.findViewById(R.id.command_email_tv).setOnClickListener(
					mOnClickListener);
			view.findViewById(R.id.command_msg_tv).setOnClickListener(
					mOnClickListener);
			view.findViewById(R.id.command_qq_tv).setOnClickListener(
					mOnClickListener);
			view.findViewById(R.id.command_sina_tv).setOnClickListener(
					mOnClickListener);
			view.findViewById(R.id.command_wechat_tv).setOnClickListener(
					mOnClickListener);
			PopupWindowUtils.initPopupWindow(pw_shared);
		}
		pw_shared.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}
	/**
	 * The message is alarm1, the device count, alarm2, the recipe count and alarm3, joined by
	 * spaces. Each number is coloured yellow and enlarged over the range between two prefix
	 * lengths, and that range includes the surrounding spaces. For example, if alarm1 has 5
	 * characters and deviceNum is 3, statusText2 ends with " 3 " and the span covers indices 5 to
	 * 8.
	 */
	@SuppressWarnings("deprecation")
	public void showSharePopupWindow(int deviceNum,int recipeNum) {
		if (cd_shared == null) {
			View view = LayoutInflater.from(getBaseContext()).inflate(
					R.layout.popupwindow_me_share, null);
			cd_shared = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rl_meinfo = (RelativeLayout) view.findViewById(R.id.rl_meinfo);
			tv_me_status = (TextView) view.findViewById(R.id.tv_me_status);
			view.findViewById(R.id.bt_shared).setOnClickListener(
					mOnClickListener);
			PopupWindowUtils.initPopupWindow(cd_shared);
		}
		String statusText1 = getString(R.string.me_status_alarm1);
		String statusText2 = statusText1+" ";
		statusText2 +=  deviceNum + " ";
		String statusText3 = statusText2 + getString(R.string.me_status_alarm2);
		String statusText4 = statusText3+" ";
		statusText4 += recipeNum+" ";
		String statusText = statusText4 + getString(R.string.me_status_alarm3);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(statusText);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), statusText1.length(), statusText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), statusText3.length(), statusText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.font_size_xxlarge)), statusText1.length(), statusText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.font_size_xxlarge)), statusText3.length(), statusText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_me_status.setText(spannableStringBuilder);
		cd_shared.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}
	/**
	 * Requires cd_shared to exist, which means showSharePopupWindow has run at least once.
	 */
	public void dismissPopupWindow() {
		if (cd_shared.isShowing()) {
			cd_shared.dismiss();
		}
	}

	/**
	 * Needs the adapter created by an earlier notifyDataSetChanged.
	 */
	public void setMessageStatus(boolean isHaveMessage,int count) {
		meAdapter.setHaveMessage(isHaveMessage, count);
	}

	/**
	 * Indexed by levelNum in showLevelUpDialog, so levelNum must be 0 to 4.
	 */
	int [] level_icons={R.drawable.level_01,R.drawable.level_02,R.drawable.level_03,R.drawable.level_04,R.drawable.level_05};
	/**
	 * A dialog that is still showing is dismissed before a new one is built, so only one is on
	 * screen. The confirm button dismisses whichever dialog the field holds at click time, which
	 * is the newest.
	 */
	@SuppressLint("NewApi")
	public void showLevelUpDialog(String level, int levelNum) {
		if(levelUpDialog!=null && levelUpDialog.isShowing()){
			 levelUpDialog.dismiss();
		}
		levelUpDialog = new CustomDialog(getBaseContext(),
				R.style.custom_dialog);
		View parentView = LinearLayout.inflate(getBaseContext(),
				R.layout.level_up_dialog, null);
		TextView level_up_tv=(TextView)parentView.findViewById(R.id.level_up_tv);
		level_up_tv.setText(level);
		ImageView level_icons_iv=(ImageView)parentView.findViewById(R.id.iv_level_icon);
		level_icons_iv.setBackgroundResource(level_icons[levelNum]);
		TextView level_up_tip_tv=(TextView)parentView.findViewById(R.id.level_up_tip_tv);
		level_up_tip_tv.setText("恭喜获得"+level+"称号,巧巧为您准备了更多特权哦~");
		levelUpDialog.setContentView(parentView);
		levelUpDialog.setCancelable(true);
		parentView.findViewById(R.id.error_sure_btn).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						levelUpDialog.dismiss();
					}

				});
		levelUpDialog.show();
	}


}
