package com.dalrerel.suqiaoqiao.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Recipe;

import java.util.List;

public class LikeRecipeAdapter extends BaseListViewAdapter<Recipe>{
	
	public LikeRecipeAdapter(List<Recipe> mData) {
		super(mData);
	}
	@Override
	protected int bindLayoutId() {
		return R.layout.gv_item_recipe;
	}

	@Override
	protected void initView(Recipe data, BaseViewHolder viewHolder) {
		// The like count is turned into a string with + "", because passing an int would be taken
		// as a different argument type.
		viewHolder
		.setText(R.id.tv_foodName, data.getName())
		.setText(R.id.cb_like, data.getLikeNumber()+"");
		// When there is no image URL, the loader is given an empty URI, so it cancels any pending
		// load and shows the empty-URI image instead of whatever the view already shows.
		ImageView iv_food = (ImageView) viewHolder.findViewById(R.id.iv_food);
		if(!TextUtils.isEmpty(data.getImage())){
			ImageLoader.getInstance().displayImage(data.getImage(), iv_food);
		} else {
			ImageLoader.getInstance().displayImage(null, iv_food);
		}
	}
}
