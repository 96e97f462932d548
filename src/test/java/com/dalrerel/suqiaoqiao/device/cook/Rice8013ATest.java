/*
 * Tests the 8013A rice cooker from two entry points. After binding, the location screen leads to a
 * rice and texture choice that is sent to the device and becomes the default habit in pager slot
 * 1. An empty slot 2 shows a tip until btn_custom hides it. Function 4, with the time picker slid
 * to its end, starts a two-hour run. One cook is left by a slide on cancel; the other by the back
 * control, which finishes both screens.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import android.content.Intent;
import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.DeviceLocationActivity;
import com.dalrerel.suqiaoqiao.device.activity.DeviceRiceChooseActivity;
import com.dalrerel.suqiaoqiao.device.activity.Rice8013ACookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.Rice8013AOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCooker8013AActivity;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Rice8013ATest extends Cookers {
	/**
	 * Product key shared by both tests; the first test looks up the bound device by it.
	 */
	static final String KEY = "a5ab10317f3d4cf688c01b19373b493a";

	@Test
	public void riceChosenAfterBindingStartsFromTheHabitsPagerAndCancels() throws Exception {
		MainActivity main = launch(KEY);
		// The first device found for the key gives the mac that the location screen needs in its
		// intent.
		String mac = DeviceManager.getInstance(main).getDeviceByProductkey(KEY).get(0).getMac();
		DeviceLocationActivity location = start(DeviceLocationActivity.class,
				new Intent().putExtra("mac", mac));
		click(location, R.id.device_location_next_btn);
		DeviceRiceChooseActivity choose = started(DeviceRiceChooseActivity.class);
		choose.viewDelegate.rg_cook_rice.getChildAt(2).performClick();
		choose.viewDelegate.rg_cook_taste.getChildAt(2).performClick();
		click(choose, R.id.tv_save_habit);
		assertTrue(choose.isFinishing());
		// Saving the habit sends child 2 of each group as choice 3, before any cooker screen is
		// opened.
		assertEquals(3, ((Rice8013ACookerResponse) status()).getRice_choice());
		assertEquals(3, ((Rice8013ACookerResponse) status()).getTexture_choice());

		RiceCooker8013AActivity cooker = tap(main, RiceCooker8013AActivity.class);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("我的柴火饭"));
		click(cooker, R.id.custom_8013_rlt2);
		assertEquals(View.VISIBLE, cooker.findViewById(R.id.custom_8013_tip_rlt).getVisibility());
		click(cooker, R.id.btn_custom);
		assertEquals(View.GONE, cooker.findViewById(R.id.custom_8013_tip_rlt).getVisibility());
		// Slot 1 holds the default habit and starts it with the saved rice_choice 3.
		click(cooker, R.id.custom_8013_rlt1);
		Rice8013ACookerResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals(1, status.getMenu());
		assertEquals(3, status.getRice_choice());
		Rice8013ACookingActivity cooking = started(Rice8013ACookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("柴火饭"));
		slide(cooking.findViewById(R.id.cancel_cook_btn));
		assertEquals(0, ((Rice8013ACookerResponse) status()).getStart());
		assertTrue(cooking.isFinishing());
	}

	@Test
	public void functionWithTimeStartsAndTheCookingScreenFollows() throws Exception {
		RiceCooker8013AActivity cooker = open(KEY, RiceCooker8013AActivity.class);
		item(cooker, R.id.func_8013_gv, 4);
		Rice8013AOptionActivity option = started(Rice8013AOptionActivity.class);
		slideToEnd(option.viewDelegate.pv_temp);
		// The slid picker tops out at 2 hours 0 minutes, which is sent as date_minutes 120 and
		// shown as 02:00 on the cooking screen.
		assertTrue(textsAsString(option), textsAsString(option).contains("2小时0分钟"));
		click(option, R.id.start_cooking_btn);

		Rice8013ACookerResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals(4, status.getMenu());
		assertEquals(120, status.getDate_minutes());
		Rice8013ACookingActivity cooking = started(Rice8013ACookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("熬粥"));
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("02:00"));
		click(cooking, R.id.activity_back);
		assertTrue(cooking.isFinishing());
		assertTrue(cooker.isFinishing());
	}
}
