/*
 * Fills the star-value screen: a mission list, a row of level names with a progress bar for the
 * current user's score, a share popup and a level-up dialog. Score and level are read from
 * MyGloble.currentUser, so that user must be loaded before setLevelList runs. Clicks from the
 * mission adapter and the popup all go to mOnClickListener.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Level;
import com.dalrerel.suqiaoqiao.bean.Mission;
import com.dalrerel.suqiaoqiao.me.adapter.MissionAdapter;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;

import java.util.List;

public class MissionDelegate extends BaseAppDelegate {
	@ViewInject(R.id.mission_lv)
	ListView lv_mission;
	MissionAdapter missionAdapter;
	CustomDialog levelUpDialog;
	@ViewInject(R.id.pb_level)
	ProgressBar pb_level;

	@ViewInject(R.id.level_llt)
	LinearLayout llt_level;
	private PopupWindow pw_recommend;

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_user_level;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		initBaseTitleBar("我的星值");
	}

	/**
	 * Missions whose mission number is 1 are marked finished before display; this changes the
	 * caller's Mission objects in place, and each call builds a fresh adapter.
	 */
	public void setMissionAdapter(List<Mission> missions) {
		for (int i = 0; i < missions.size(); i++) {
			if (missions.get(i).getMissionNum() == 1) {
				missions.get(i).setFinish("y");
			}
		}

		missionAdapter = new MissionAdapter(missions);
		lv_mission.setAdapter(missionAdapter);
		missionAdapter.setOnClickListener(mOnClickListener);
	}

	public void setLevelList(List<Level> levels) {
		// Each level gets an equal share of a 0 to 100 progress scale, so with five levels tvWidth
		// is 20; an empty list would divide by zero here.
		int tvWidth = 100 / levels.size();
		llt_level.removeAllViews();
		int score = 0;
		for (int i = 0; i < levels.size(); i++) {
			TextView tv_level = new TextView(getBaseContext());

			// Finds the level holding the user's score, with max treated as inclusive. Example
			// with five levels: a score of 150 in level 1 spanning 100 to 199 gives ratio 50/99,
			// so score = 1*20 + (int)(20*0.505) = 30.
			if (MyGloble.currentUser.getScore() >= levels.get(i).getMinScore()
					&& MyGloble.currentUser.getScore() < (levels.get(i).getMaxScore() + 1)) {
				int levelScore = levels.get(i).getMaxScore() - levels.get(i).getMinScore();
				float scoreRadio = (float) (MyGloble.currentUser.getScore() - levels.get(i).getMinScore())
						/ levelScore;
				score = i * tvWidth + (int) (tvWidth * scoreRadio);
				// Index 4 is treated as the top level; for any other index the tip names the next
				// level and the points still needed, max + 1 - score, e.g. 199 + 1 - 150 = 50.
				if (i == 4) {
					setTextViewText(R.id.start_tip_tv, "你已经是大师了");
				} else {
					setTextViewText(R.id.start_tip_tv, "还有" + (levels.get(i).getMaxScore() + 1 - MyGloble.currentUser.getScore())
							+ "星值就是" + levels.get(i + 1).getName() + "啦~");
				}
			}

			// Every level already reached, not only the current one, is coloured orange.
			if (MyGloble.currentUser.getScore() >= levels.get(i).getMinScore()) {
				tv_level.setTextColor(getResources().getColor(R.color.orange));
			}
			// Zero width with weight 1 splits the row into equal columns, one per level.
			LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
			tv_level.setLayoutParams(layoutParams);
			tv_level.setText(levels.get(i).getName());
			llt_level.addView(tv_level);
		}
		// The user's level number is used directly as an index into levels.
		setTextViewText(R.id.start_level_tv, "成长等级:" + levels.get(MyGloble.currentUser.getLevel()).getName());
		pb_level.setMax(100);
		pb_level.setProgress(score);
	}

	public void showRecommendPopupWindow() {
		// The popup is inflated once and reused on every later call.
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

	public void dismissPopupWindow() {
		if (pw_recommend != null)
			pw_recommend.dismiss();
	}

	/**
	 * Icons are picked by the level argument of showLevelUpDialog, so it must be between 0 and 4.
	 */
	int[] level_icons = { R.drawable.level_01, R.drawable.level_02,
			R.drawable.level_03, R.drawable.level_04, R.drawable.level_05 };

	@SuppressLint("NewApi")
	public void showLevelUpDialog(String level_name, int level) {
		// A dialog still on screen is closed before the reference is replaced, so only one
		// level-up dialog shows at a time.
		if (levelUpDialog != null && levelUpDialog.isShowing()) {
			levelUpDialog.dismiss();
		}
		levelUpDialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
		View parentView = LinearLayout.inflate(getBaseContext(), R.layout.level_up_dialog, null);
		((TextView) parentView.findViewById(R.id.level_up_tv)).setText(level_name);
		((ImageView) parentView.findViewById(R.id.iv_level_icon))
				.setBackgroundResource(level_icons[level]);
		((TextView) parentView.findViewById(R.id.level_up_tip_tv)).setText("恭喜获得" + level_name + "称号,巧巧为您准备了更多特权哦~");
		levelUpDialog.setContentView(parentView);
		levelUpDialog.setCancelable(true);
		((Button) parentView.findViewById(R.id.error_sure_btn)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				levelUpDialog.dismiss();
			}
		});
		levelUpDialog.show();
	}
}
