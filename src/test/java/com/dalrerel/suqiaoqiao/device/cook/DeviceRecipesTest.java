/*
 * Drives a rice cooker from its screen into the device recipe list, through a cloud recipe's
 * detail and option screens, to a started cook. It then checks three results of that start: the
 * device status and the last backend record both name recipe 6, one alarm is set whose firing
 * posts a finish notification, and sliding cancel on the cooking screen removes that alarm. Each
 * screen is picked up with started() after the click that opens it, so the steps must run in this
 * order.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.DeviceFoodActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerOptionActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.receiver.CookingAlarmReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceRecipesTest extends Cookers {

	@Test
	public void deviceRecipeGoesCookingIsUploadedAlarmedAndCancelled() throws Exception {
		RiceCookerActivity cooker = open("2feb5febd5124c63a23f0a003983fa66", RiceCookerActivity.class);
		click(cooker, R.id.rice_cooker_repice_tv);
		DeviceFoodActivity recipes = started(DeviceFoodActivity.class);
		assertTrue(textsAsString(recipes), textsAsString(recipes).contains("电饭煲美食"));
		assertTrue(textsAsString(recipes), textsAsString(recipes).contains("腊味煲仔饭"));
		click(recipes, R.id.rb_theme);
		// On the theme tab the pulled grid gv_recipe is the one shown and gv_cloud is hidden.
		// rb_recipe is clicked before the cloud grid takes the item click.
		pull(recipes.viewDelegate.gv_recipe, false);
		assertTrue(recipes.viewDelegate.gv_recipe.isShown());
		assertFalse(recipes.viewDelegate.gv_cloud.isShown());
		click(recipes, R.id.rb_recipe);
		// Position 1 of the cloud grid is the recipe that later shows up as number 6 in both the
		// device status and the backend record.
		recipes.viewDelegate.gv_cloud.getRefreshableView().performItemClick(null, 1, 0);
		settle();
		RecipeDetailActivity recipe = started(RecipeDetailActivity.class);
		click(recipe, R.id.detail_cooking_btn);
		RiceCookerOptionActivity option = started(RiceCookerOptionActivity.class);
		assertTrue(textsAsString(option), textsAsString(option).contains("腊味煲仔饭"));
		click(option, R.id.start_cooking_btn);

		RiceCookerResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals("6", status.getNet_recipe_num());
		RiceCookerCookingActivity cooking = started(RiceCookerCookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("腊味煲仔饭"));
		// The newest backend record is the last one in records(), so it must be the cooking upload
		// made by the start click: kind data, type cooking, menuId 6 and this device's did.
		JSONObject record = BackendServer.records().getJSONObject(BackendServer.records().size() - 1);
		assertEquals("data", record.getString("kind"));
		assertEquals("cooking", record.getString("type"));
		assertEquals("6", record.getString("menuId"));
		assertEquals(did, record.getString("did"));

		assertEquals(1, alarms().size());
		Context app = RuntimeEnvironment.getApplication();
		// The alarm is fired by hand: the PendingIntent's saved intent goes straight to a new
		// CookingAlarmReceiver, and the first notification posted is then checked.
		new CookingAlarmReceiver().onReceive(app, shadowOf(alarms().get(0).operation).getSavedIntent());
		Notification told = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		// The text must hold the recipe name and a two-digit hh:mm time, for example 12:05; a
		// one-digit hour such as 9:05 would not match.
		assertTrue(told.extras.getString(Notification.EXTRA_TEXT).matches("您的腊味煲仔饭\\d\\d:\\d\\d完成烹饪"));
		slide(cooking.findViewById(R.id.cancel_cook_btn));
		// Cancelling the cook by sliding also cancels the alarm, so none is left.
		assertEquals(0, alarms().size());
	}
}
