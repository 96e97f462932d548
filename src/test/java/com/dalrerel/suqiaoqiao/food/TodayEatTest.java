/*
 * Tests the random-recipe screen reached from the feed's bar row: shaking, skipping, liking and
 * opening recipes, and the upload of the shake count when the screen closes. An accelerometer is
 * added to the shadow sensor manager before the app starts, so the screen has a sensor to listen
 * to. Readings reach the screen through sendSensorEventToListeners. At the end
 * BackendServer.records() is scanned for the record of type shake, and its count and user id are
 * checked.
 */
package com.dalrerel.suqiaoqiao.food;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.TodayEatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TodayEatTest extends TestSupport {

	@Test
	public void shakeGivesTheNextRecipeAndIsRecordedForUpload() throws Exception {
		ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		login();
		ListView feed = (ListView) Start.launch().findViewById(R.id.lv_foods).findViewById(android.R.id.list);
		// Position 2 is the bar row; its eat-what label opens this screen.
		feed.getChildAt(2 - feed.getFirstVisiblePosition()).findViewById(R.id.tv_eatWhat).performClick();
		ActivityController<TodayEatActivity> controller = startedController(TodayEatActivity.class);
		TodayEatActivity today = controller.get();
		TextView name = (TextView) today.findViewById(R.id.food_name_tv);
		String first = name.getText().toString();
		// A recipe name shows as soon as the screen opens, before any shake.
		assertTrue(first.length() > 0);
		assertEquals(View.VISIBLE, today.findViewById(R.id.shake_tip_rlt).getVisibility());

		// a gentle move is no shake; a shake shows the next recipe and hides the hint; so does 不喜欢
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {1, 2, 9.8f}).setTimestamp(1).build());
		assertEquals(first, name.getText().toString());
		// An x of 15 is strong enough to count as a shake.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {15, 3, 9.8f}).setTimestamp(2).build());
		// Lets the next recipe load before its name is read.
		settle();
		assertNotEquals(first, name.getText().toString());
		assertEquals(View.GONE, today.findViewById(R.id.shake_tip_rlt).getVisibility());
		String second = name.getText().toString();
		// Skipping moves on inside the loaded batch, so the name changes with no wait for the
		// server.
		today.findViewById(R.id.today_delete_btn).performClick();
		assertNotEquals(second, name.getText().toString());
		today.findViewById(R.id.today_like_btn).performClick();
		settle();
		assertEquals(today.getString(R.string.likeSuccess), ShadowToast.getTextOfLatestToast());
		today.findViewById(R.id.today_eat_iv).performClick();
		assertTrue(startedIntent(RecipeDetailActivity.class).hasExtra("recipeId"));

		// past the batch's last recipe, 喜欢 and the picture wait for the next batch
		for (int i = 0; i < 11; i++) {
			today.findViewById(R.id.today_delete_btn).performClick();
		}
		today.findViewById(R.id.today_like_btn).performClick();
		today.findViewById(R.id.today_eat_iv).performClick();
		settle();
		// After the queued work runs, a recipe name shows again.
		assertTrue(name.getText().length() > 0);

		// leaving the screen records the shake and uploads it
		today.findViewById(R.id.ivBaseBarLeft).performClick();
		assertTrue(today.isFinishing());
		// Under Robolectric, finishing does not run the lifecycle, so the controller drives pause
		// and stop before the records are read.
		controller.pause().stop();
		settle();
		JSONObject shake = null;
		for (int i = 0; i < BackendServer.records().size(); i++) {
			// Keeps the last record of type shake if there is more than one.
			if ("shake".equals(BackendServer.records().getJSONObject(i).getString("type"))) {
				shake = BackendServer.records().getJSONObject(i);
			}
		}
		// Only one reading counted as a shake, so number is 1; the 不喜欢 taps do not add to it.
		assertEquals("1", shake.getString("number"));
		assertEquals(USER_ID, shake.getString("userId"));
	}
}
