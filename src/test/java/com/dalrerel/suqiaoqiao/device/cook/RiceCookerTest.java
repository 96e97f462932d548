/*
 * Starts firewood rice on the rice cooker with rice and texture choices and an eight-hour booking,
 * after a 30-minute booking is refused. It then checks the status sent, the booked state on the
 * cooking screen and the toast that follows a cancel.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RiceCookerTest extends Cookers {

	@Test
	public void firewoodRiceWithRiceTasteAndBookingStartsFollowsAndCancels() throws Exception {
		RiceCookerActivity cooker = open("2feb5febd5124c63a23f0a003983fa66", RiceCookerActivity.class);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("电饭煲烹饪"));
		item(cooker, R.id.rice_cooker_gridview, 0);
		RiceCookerOptionActivity option = started(RiceCookerOptionActivity.class);
		CookOptionDelegate view = option.viewDelegate;
		view.radioGroups.get(0).getChildAt(1).performClick();
		// Child 1 and child 2 are sent as rice_choice 2 and texture_choice 3.
		view.radioGroups.get(1).getChildAt(2).performClick();
		click(option, R.id.cb_date);
		book(view.dateDialog, 30);
		// Below this function's one-hour minimum the dialog stays open; 480 minutes closes it.
		assertEquals("柴火饭预约时间不能小于1个小时", ShadowToast.getTextOfLatestToast());
		assertTrue(view.dateDialog.isShowing());
		book(view.dateDialog, 8 * 60);
		assertFalse(view.dateDialog.isShowing());
		click(option, R.id.start_cooking_btn);

		RiceCookerResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals(3, status.getMenu());
		assertEquals(2, status.getRice_choice());
		assertEquals(3, status.getTexture_choice());
		// The delta of 1 accepts a period from 479 to 481 minutes.
		assertEquals(8 * 60, status.getPeriod_minutes(), 1);
		// Starting closes the option screen before the cooking screen appears.
		assertTrue(option.isFinishing());
		RiceCookerCookingActivity cooking = started(RiceCookerCookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("预约中"));

		slide(cooking.findViewById(R.id.cancel_cook_btn));
		assertEquals(0, ((RiceCookerResponse) status()).getStart());
		assertEquals("烹饪已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(cooking.isFinishing());
	}
}
