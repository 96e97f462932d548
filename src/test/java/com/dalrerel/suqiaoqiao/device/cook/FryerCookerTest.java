/*
 * Runs an air fryer from function choice to cancel. It picks grid item 1, slides the temperature
 * picker to its end (230℃) and sets a 25-minute time, and checks each against the status sent on
 * start. A slide on the cancel button then sets start back to 0, and the back control closes the
 * cooker screen.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.FryCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.FryerCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.FryerCookerOptionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FryerCookerTest extends Cookers {

	@Test
	public void fryerStirFriesAtChosenTemperatureAndTimeThenCancels() throws Exception {
		FryerCookerActivity cooker = open("978795d084834ea18a558418225aeb04", FryerCookerActivity.class);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("空气翻炸锅烹饪"));
		item(cooker, R.id.rice_cooker_gridview, 1);
		FryerCookerOptionActivity option = started(FryerCookerOptionActivity.class);
		slideToEnd(option.viewDelegate.pv_temp);
		assertTrue(textsAsString(option), textsAsString(option).contains("230℃"));
		click(option, R.id.rlt_cooking_time);
		time(option.viewDelegate.customDialog, 0, 25);
		click(option, R.id.start_cooking_btn);

		FryCookerResponse status = status();
		assertEquals(1, status.getStart());
		// Grid item 1 arrives as menu 2, and time(…, 0, 25) means 0 hours 25 minutes, hence
		// time_set 25.
		assertEquals(2, status.getMenu());
		assertEquals(230, status.getTemperature_set());
		assertEquals(25, status.getTime_set());
		FryCookerCookingActivity cooking = started(FryCookerCookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("炒  230℃"));

		slide(cooking.findViewById(R.id.cancel_cook_btn));
		assertEquals(0, ((FryCookerResponse) status()).getStart());
		assertTrue(cooking.isFinishing());
		click(cooker, R.id.control_back);
		assertTrue(cooker.isFinishing());
	}
}
