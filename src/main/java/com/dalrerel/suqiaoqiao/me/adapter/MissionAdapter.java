/*
 * Binds mission rows with a name, a description, a star reward and an action button. The button's
 * label, background and enabled state follow the mission's number, finish flag and enable flag.
 * Its click goes to the listener from setOnClickListener, with the mission number as its tag.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Mission;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.List;

public class MissionAdapter extends BaseListViewAdapter<Mission>{
	View.OnClickListener onClickListener;
	/**
	 * Labels are picked by mission number minus one, from the first array when unfinished and the
	 * second when finished, so numbers must be 1 to 7; numbers 5 to 7 give empty labels.
	 */
	String[] btnStr = {"去注册","去完善","去绑定","去分享","","",""};
	String[] btnStr2 = {"已注册","已完善","已绑定","已分享","","",""};
	
	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public MissionAdapter(List<Mission> mData) {
		super(mData);
	}

	@Override
	protected int bindLayoutId() {
		return R.layout.mission_item_layout;
	}

	@Override
	protected void initView(Mission data, BaseViewHolder viewHolder) {
		viewHolder.setText(R.id.mission_name_tv, data.getName());
		// Custom content wins when non-empty, and a custom score of 0 falls back to the base
		// score, so custom 0 with score 10 shows "+10星值".
		viewHolder.setText(R.id.mission_context_tv, StringUtils.isEmpty(data.getCustomContent())?data.getContent():data.getCustomContent());
		viewHolder.setText(R.id.mission_valut_tv, "+"+(data.getCustomScore()==0?data.getScore():data.getCustomScore())+"星值");
		viewHolder.setVisibility(viewHolder.getPosition()==0?View.GONE:View.VISIBLE,viewHolder.getPosition()!=0, R.id.up_line);
		// Only mission numbers 1 to 4 show the button; other numbers hide it but still get the
		// listener, tag and label set below.
		boolean all = data.getMissionNum()==1|data.getMissionNum()==2|data.getMissionNum()==3|data.getMissionNum()==4;
		if(all){
			viewHolder.setVisibility(View.VISIBLE,true, R.id.mission_btn);
		}
		else{
			viewHolder.setVisibility(View.GONE,false, R.id.mission_btn);
		}
		viewHolder.getView().findViewById(R.id.mission_btn).setOnClickListener(onClickListener);
		viewHolder.setTag(R.id.mission_btn, data.getMissionNum());
		// Finish "n" leaves the button enabled with sel_bg_01 and the first label set, while
		// finish "y" disables it with sel_bg_02 and the finished label, so number 3 finished shows
		// 已绑定.
		viewHolder.setEnable(R.id.mission_btn, data.getFinish().equals("n"));
		viewHolder.setBackgroundDrawable(R.id.mission_btn, context.getResources().getDrawable(data.getFinish().equals("y")?R.drawable.sel_bg_02:R.drawable.sel_bg_01));
		viewHolder.setText(R.id.mission_btn,data.getFinish().equals("y")?btnStr2[data.getMissionNum()-1]:btnStr[data.getMissionNum()-1]);
		// Runs after the finish styling, so enable "n" always ends with sel_bg_02 and a disabled
		// button, whatever the finish flag.
		if(data.getEnable().equals("n"))
		{
			viewHolder.setBackgroundDrawable(R.id.mission_btn,context.getResources().getDrawable(R.drawable.sel_bg_02));
			viewHolder.setEnable(R.id.mission_btn, false);
		}
	}

}
