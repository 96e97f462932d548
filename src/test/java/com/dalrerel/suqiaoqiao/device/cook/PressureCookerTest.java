/*
 * Runs two pressure cooker models through their option screens and checks the status each start
 * sends. The first model takes food 0, the second cooking type, the highest pressure and an
 * eight-hour booking, after a one-hour booking is refused. The FS9Q takes food 5, the same type
 * and pressure, a 50-minute time and mid-cook add-food, which blocks booking. Both end with a
 * slide on cancel, which sets start to 0 and closes the cooking screen.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PressureCookerTest extends Cookers {

	/**
	 * Reads the cooking-type radio group from the first row of option_lv. getChildAt counts only
	 * rows that exist as views, so the list must already have its first row.
	 */
	static RadioGroup cookingTypes(CookOptionDelegate view) {
		return (RadioGroup) ((ViewGroup) view.get(R.id.option_lv)).getChildAt(0).findViewById(R.id.cook_option_rg);
	}

	@Test
	public void pressureCookerCooksChickenByTypePressureAndBookingThenCancels() throws Exception {
		PressureCookerActivity cooker = open("eda2ed8e1597428fa3fb5f62a23ccd3d", PressureCookerActivity.class);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("电压力锅烹饪"));
		item(cooker, R.id.rice_cooker_gridview, 0);
		PressureCookerOptionActivity option = started(PressureCookerOptionActivity.class);
		CookOptionDelegate view = option.viewDelegate;
		cookingTypes(view).getChildAt(1).performClick();
		settle();
		slideToEnd(view.pv_temp);
		assertTrue(textsAsString(option), textsAsString(option).contains("70Kp"));
		click(option, R.id.cb_date);
		book(view.dateDialog, 60);
		// 60 minutes is under the two-hour minimum, so a toast refuses it; 8 × 60 = 480 minutes is
		// then accepted.
		assertEquals("预约时间不能小于2个小时", ShadowToast.getTextOfLatestToast());
		book(view.dateDialog, 8 * 60);
		click(option, R.id.start_cooking_btn);

		PressureCookerResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals(1, status.getIngredients());
		// Cooking type child 1 becomes cooking_mode 2, and the slid picker gives pressure_set 70,
		// which matches the 70Kp shown.
		assertEquals(2, status.getCooking_mode());
		assertEquals(70, status.getPressure_set());
		assertEquals(50, status.getCooking_time());
		// The delta of 1 accepts a booked time from 479 to 481 minutes.
		assertEquals(8 * 60, status.getDate_minutes(), 1);
		PressureCookerCookingActivity cooking = started(PressureCookerCookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("鸡/鸭肉"));
		// With a booking, the cooking screen shows the booked state rather than the cooking state.
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("预约中"));

		slide(cooking.findViewById(R.id.cancel_cook_btn));
		assertEquals(0, ((PressureCookerResponse) status()).getStart());
		assertTrue(cooking.isFinishing());
	}

	@Test
	public void fs9qCooksRibsByPressureAndTimeThenCancels() throws Exception {
		PressureCookerFS9QActivity cooker = open("fe5de969d9ad42198568cd60b6dcb2ad", PressureCookerFS9QActivity.class);
		item(cooker, R.id.rice_cooker_gridview, 5);
		PressureCookerFS9QOptionActivity option = started(PressureCookerFS9QOptionActivity.class);
		CookOptionDelegate view = option.viewDelegate;
		cookingTypes(view).getChildAt(1).performClick();
		settle();
		slideToEnd(view.pv_temp);
		click(option, R.id.rlt_cooking_time);
		time(view.customDialog, 0, 50);
		assertTrue(textsAsString(option), textsAsString(option).contains("50分钟"));
		click(option, R.id.cb_add_food);
		click(option, R.id.cb_date);
		// Add-food is already on, so ticking the booking box is refused with a toast, and the
		// start below goes out with no booking.
		assertEquals("预约与中途加菜无法同时开启", ShadowToast.getTextOfLatestToast());
		click(option, R.id.start_cooking_btn);

		PressureCookerFS9QResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals(4, status.getIngredients());
		assertEquals(2, status.getCooking_mode());
		// The same slide to the end gives 100 on this model, against 70 on the other.
		assertEquals(100, status.getPressure_set());
		assertEquals(50, status.getCooking_time());
		assertEquals(1, status.getAdd_food_switch());
		PressureCookerFS9QCookingActivity cooking = started(PressureCookerFS9QCookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("肉类排骨"));
		// Without a booking, this screen shows the cooking state.
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("烹饪中"));

		slide(cooking.findViewById(R.id.cancel_cook_btn));
		assertEquals(0, ((PressureCookerFS9QResponse) status()).getStart());
		assertTrue(cooking.isFinishing());
	}
}
