/*
 * Drives a single-recipe card for the today-eat screen. showRecipe fills the card's image, name,
 * device label and like button from a Recipe, and changeFood fades the card in. showTip and
 * dismissTip fade a tip overlay in and out. The base title bar is hidden at setup, and touch
 * handling on the card image is supplied by the caller.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

public class TodayEatDelegate extends BaseAppDelegate{

	@ViewInject(R.id.today_eat_iv)
	ImageView iv_today_eat;
	@ViewInject(R.id.today_eat_llt)
	LinearLayout llt_today_eat;
	@ViewInject(R.id.today_like_btn)
	Button btn_like;
	@ViewInject(R.id.today_delete_btn)
	Button btn_delete;
	@ViewInject(R.id.food_name_tv)
	TextView tv_food_name;
	@ViewInject(R.id.today_device_name_tv)
	TextView tv_device_name;
	@ViewInject(R.id.shake_tip_rlt)
	RelativeLayout rlt_shake_tip;
	
	@Override
	public int getRootLayoutId() {
		return R.layout.today_layout;
	}

	@Override
	public void initWidget(){
		super.initWidget();
		hideBaseTitleBar();
	}
	
	public void changeFood(){
		// Alpha goes from fully transparent to opaque over 1000 ms, so each new food fades in on
		// the already visible card.
		AlphaAnimation aa = new AlphaAnimation(0f, 1f);
		aa.setDuration(1000);
		llt_today_eat.startAnimation(aa);
	}
	
	public void showRecipe(Recipe recipe){
		llt_today_eat.setVisibility(View.VISIBLE);
		
		// The image is loaded asynchronously by the shared ImageLoader, so the name and device
		// label below appear before the picture does.
		ImageLoader.getInstance().displayImage(recipe.getListImage(), iv_today_eat);
		tv_food_name.setText(recipe.getName());
		
		// The label text comes from the recipe's product key alone.
		tv_device_name.setText(StringUtils.getDeviceNameByProductkey(recipe.getProductKey()));
		// The icon depends on whether the device manager reports that product key (with the
		// recipe's new-device flag) as bound; that boolean is passed to the recipe to pick a
		// drawable id, which is drawn left of the text.
		tv_device_name.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(recipe.getDeviceIconResId(
						DeviceManager.getInstance(getBaseContext()).isBindDevice(recipe.getProductKey(), recipe.getNewDevice()))),
				null, null, null);
		
		// A liked recipe gets the red heart background, any other the plain one.
		btn_like.setBackgroundResource(recipe.isLike()?R.drawable.like_red:R.drawable.like);
	}
	
	@Override
	public void showTip(){
		rlt_shake_tip.setVisibility(View.VISIBLE);
		// The tip is made visible first so the 500 ms fade-in from transparent is actually seen.
		AlphaAnimation aa = new AlphaAnimation(0,1);
		aa.setDuration(500);
		rlt_shake_tip.startAnimation(aa);
	}
	
	@Override
	public void dismissTip(){
		// The reverse 500 ms fade is started on the overlay before its visibility is set to GONE.
		AlphaAnimation aa = new AlphaAnimation(1,0);
		aa.setDuration(500);
		rlt_shake_tip.startAnimation(aa);
		rlt_shake_tip.setVisibility(View.GONE);
	}
	
	/**
	 * The listener is passed straight through, so gestures on the card image are handled by the
	 * caller.
	 */
	public void setEatIvOntouchListener(View.OnTouchListener otl){
		iv_today_eat.setOnTouchListener(otl);
	}
}
