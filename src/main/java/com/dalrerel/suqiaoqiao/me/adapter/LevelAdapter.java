/*
 * Lists levels with their names and star-value ranges, one row per level in the given order.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Level;

import java.util.List;

public class LevelAdapter extends BaseListViewAdapter<Level>{

	public LevelAdapter(List<Level> mData) {
		super(mData);
	}
	@Override
	protected int bindLayoutId() {
		
		return R.layout.activity_level_show_item;
	}

	@Override
	protected void initView(Level data, BaseViewHolder viewHolder) {
	
		viewHolder.setText(R.id.level_item_tv, data.getName()); 
		viewHolder.setText(R.id.level_score_tv, data.getMinScore()+"-"+data.getMaxScore()+"星值");
		// Only when the last row's maximum is 999999 is the upper bound dropped: a minimum of 5000
		// there shows "5000+星值" instead of "5000-999999星值".
		if(viewHolder.getPosition() ==mData.size()-1 && data.getMaxScore()==999999){
		viewHolder.setText(R.id.level_score_tv, data.getMinScore()+"+"+"星值");	
		}
	}
}
