/*
 * Shows one recommended recipe at a time from a batch fetched by netUtils.shakeOneShake. A phone
 * shake, a left fling on the image or the dislike button moves to the next recipe, and a new batch
 * is fetched once the batch runs out. recipeCount indexes list_foods, and like, unlike, detail and
 * user-change handling all act on the recipe at that index. shakeResponse replaces the list and
 * resets the index. reShakeCount counts shakes and flings, and onStop saves it for a logged-in
 * user as a ShakeData record through DataUpdateManager.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.bean.data.ShakeData;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.food.binder.TodayEatBinder;
import com.dalrerel.suqiaoqiao.food.delegate.TodayEatDelegate;
import com.dalrerel.suqiaoqiao.food.model.FoodMainModel;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.manager.DataUpdateManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.xpg.mvvm.databind.DataBinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 吃什么
 *
 */
public class TodayEatActivity extends DataBindBaseActivity<TodayEatDelegate, FoodMainModel> implements SensorEventListener,GestureDetector.OnGestureListener {
	// 菜谱数组
	List<Recipe> list_foods = new ArrayList<Recipe>();
	//重力感应管理器
	SensorManager sensorManager = null;
	//震动器
	Vibrator vibrator = null;
	//菜谱计数器
	int recipeCount = 0;
	//摇一摇次数
	int reShakeCount = 0;
	//手势识别
	GestureDetector detector;
	//是否正在切换用户
	boolean isChangeUser;
	//上次摇一摇时间
	long lastShakeTime;
	
	@Override
	public DataBinder getDataBinder() {
		return new TodayEatBinder();
	}
	
	/**
	 * 不喜欢，切换下一个菜谱
	 * @param view
	 */
	@OnClick(R.id.today_delete_btn)
	public void deleteFood(View view) {
		// Unlike a shake or a fling, the dislike button does not add to reShakeCount.
		viewDelegate.changeFood();
		changeFood();
	}
	
	/**
	 * 隐藏摇一摇提示界面
	 * @param view
	 */
	@OnClick(R.id.bt_know)
	public void dismissShowTip(View view) {
		// The flag is kept in settingManager, so once it is cleared the tip is not shown again on
		// later visits.
		if (settingManager.getIsShowShakeTip()) {
			settingManager.setIsShowShakeTip(false);
			viewDelegate.dismissTip();
		}
	}

	@OnClick(R.id.today_like_btn)
	public void likeFood(View view) {
		// An empty user id means nobody is logged in. The index check covers the moment when
		// recipeCount equals the list size while a new batch is loading.
		if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
			nextActivity(LoginActivity.class);
		} else if (recipeCount < list_foods.size()) {
			// 收藏或取消收藏食谱
			if (list_foods.get(recipeCount).isLike()) {
				// The recipe's current like state decides whether to unlike or like. The matching
				// response sets the flag to "y" or "n" and redraws.
				netUtils.deleteRecipeLike(list_foods.get(recipeCount).getId(), "deleteLikeFoodResponse", this);
			} else {
				netUtils.setRecipeLike(list_foods.get(recipeCount).getId(), "likeFoodResponse", this);
			}
		}
	}

	public void likeFoodResponse(String result) {
		showToast(R.string.likeSuccess);
		//收藏成功，改变图标状态 
		list_foods.get(recipeCount).setIsLike("y");
		viewDelegate.showRecipe(list_foods.get(recipeCount));
	}

	public void deleteLikeFoodResponse(String result) {
		showToast(R.string.nolikeSuccess);
		list_foods.get(recipeCount).setIsLike("n");
		viewDelegate.showRecipe(list_foods.get(recipeCount));
	}
	
	@OnClick(R.id.today_eat_iv)
	public void  foodDetail(View view){
		// recipeCount can be past the end while a new batch is being fetched.
		if (recipeCount >= list_foods.size()) {
			return;
		}
		Intent intent =new Intent();
		intent.setClass(this, RecipeDetailActivity.class);
		intent.putExtra("recipeId", list_foods.get(recipeCount).getId());
		startActivity(intent);
	}

	@OnClick(R.id.ivBaseBarLeft)
	public void  back(View view){
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notifyModelChanged();
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// 摇一摇获取推荐菜谱
		netUtils.shakeOneShake(MyGloble.currentUser.getId(),
				"shakeResponse", "shakeResponseFail");
		
		//识别滑动操作  
		detector = new GestureDetector(this);
		
		if (settingManager.getIsShowShakeTip()) {
			viewDelegate.showTip();
		}
		
		viewDelegate.setEatIvOntouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touches on the recipe image go to the detector so that a fling can change the
				// recipe.
				return detector.onTouchEvent(event);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Listening stops while the screen is not in front, and onResume registers it again.
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 传感器信息改变时执行该方法
		int sensorType = event.sensor.getType();
		float[] values = event.values;
		// A shake needs any axis above 11 m/s², which is more than gravity alone, and more than
		// 500 ms since the last one. For example, a reading of (2, 12.5, 3) at t=1000 with
		// lastShakeTime=300 triggers and sets lastShakeTime to 1000, while a second strong reading
		// at t=1300 is ignored.
		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			if ((Math.abs(values[0]) > 11 || Math.abs(values[1]) > 11 || Math
					.abs(values[2]) > 11)
					&& System.currentTimeMillis() - lastShakeTime > 500) {
				lastShakeTime = System.currentTimeMillis();
				// 摇动手机后，再伴随震动提示~~
				vibrator.vibrate(500);
				//dismiss摇一摇提示界面
				if (settingManager.getIsShowShakeTip()) {
					settingManager.setIsShowShakeTip(false);
					viewDelegate.dismissTip();
				}
				reShakeCount++;
				changeFood();
			}
		}
	}

	/**
	 * 切换下一个菜谱
	 */
	public void changeFood() {
		// Example: with 5 recipes and recipeCount 4, the index becomes 5, which is not less than
		// 5, so a new batch is fetched. After a user change, isChangeUser forces the index to the
		// list size so the next change always fetches a new batch for the new user.
		recipeCount++;
		if (isChangeUser) {
			recipeCount = list_foods.size();
			isChangeUser = false;
		}
		if (recipeCount < list_foods.size()) {
			viewDelegate.changeFood();
			viewDelegate.showRecipe(list_foods.get(recipeCount));
		} else {
			netUtils.shakeOneShake(MyGloble.currentUser.getId(),
					"shakeResponse", "shakeResponseFail");
		}
	}

	public void shakeResponse(String result) {
		// The list is cleared and the index reset before parsing. getString(0) on an empty array
		// throws JSONException, which is caught and leaves the list empty.
		list_foods.clear();
		recipeCount = 0;
		try {
			JSONObject o=new JSONObject(result);
			JSONArray jsonArray = o.getJSONArray("list");
			Log.e("recipe", jsonArray.getString(0));
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is parsed again with fastjson into a Recipe.
				Recipe food = com.alibaba.fastjson.JSONObject.parseObject(jsonArray.getString(i),
						Recipe.class);
				list_foods.add(food);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// An empty or unparsable list is handled like a failed request.
		if (list_foods.isEmpty()) {
			shakeResponseFail(result);
			return;
		}
		viewDelegate.showRecipe(list_foods.get(recipeCount));
	}

	public void shakeResponseFail(String result) {
		Toast.makeText(this, "获取失败,请重试", 1000).show();
		// The screen closes when no recipes could be loaded.
		finish();
	}

	@Override
	protected void onUserChanged() {
		super.onUserChanged();
		// The flag is set before the detail request, so the next recipe change fetches a new
		// batch.
		isChangeUser = true;
		netUtils.getRecipeDetail(list_foods.get(recipeCount).getId(),
				"getRecipeDetailSuccess", "getRecipeDetailFail",true);
	}

	public void getRecipeDetailSuccess(String result) {
		RecipeDetail obj = com.alibaba.fastjson.JSONObject.parseObject(result, RecipeDetail.class);
		// Only the like state is copied from the fetched detail into the cached recipe before it
		// is redrawn.
		list_foods.get(recipeCount).setIsLike(obj.getIsLike());
		viewDelegate.showRecipe(list_foods.get(recipeCount));
	}
	
	public void getRecipeDetailFail(String result) {
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Nothing is saved when there was no shake or fling, or when no user is logged in.
		if (reShakeCount != 0 && !StringUtils.isEmpty(MyGloble.currentUser.getId())) {
			updateShakeData();
		}
	}
	
	/**
	 * 更新摇一摇数据
	 */
	public void updateShakeData() {
		// The record is stored with isUpload 0, the count as a string, the current date string and
		// type "shake", then committed through DataUpdateManager.
		ShakeData data = new ShakeData();
		data.setIsUpload(0);
		data.setNumber(reShakeCount + "");
		data.setShakeTime(StringUtils.getStrDate());
		data.setUserId(MyGloble.currentUser.getId());
		data.setType("shake");
		DataUpdateManager.getInstance(this).addShakeData(data);
		DataUpdateManager.getInstance(this).commitData();
		// Resetting the count keeps the next onStop from saving the same shakes again.
		reShakeCount = 0;// 总摇一摇次数为0
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

    /**
     * e1：第1个ACTION_DOWN MotionEvent
     * e2：最后一个ACTION_MOVE MotionEvent
     * velocityX：X轴上的移动速度，像素/秒
     * velocityY：Y轴上的移动速度，像素/秒
     */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean isSuccess = false;
        // Only a leftward fling counts: the start x minus the end x must exceed 120 pixels. For
        // example, 400 → 250 gives 150 and switches the recipe, while a rightward fling returns
        // false.
        if (e1.getX() - e2.getX() > 120) {
            //切换食谱
        	reShakeCount++;
			changeFood();
        	isSuccess = true;
        }
		return isSuccess;
	}

	@Override
	public void onLongPress(MotionEvent e) {}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
