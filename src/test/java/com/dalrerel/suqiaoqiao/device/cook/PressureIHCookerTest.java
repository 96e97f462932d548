/*
 * Takes the IH pressure rice cooker through a saved habit and two starts. A habit is saved from
 * function 7 after one texture choice is refused. A cook from function 0 with rice and texture
 * choices is then started, followed and cancelled. Last, the habit is started from its row in the
 * custom list, and the back bar on that cooking screen finishes the cooker screen too.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookingActivity;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PressureIHCookerTest extends Cookers {

	@Test
	public void ihSavesAHabitStartsWithOptionsFollowsAndStartsTheHabit() throws Exception {
		PressureIHCookerActivity cooker = open("e76f614e06754e3fbda6af91d9f1b586", PressureIHCookerActivity.class);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("压力球釜IH电饭煲"));
		item(cooker, R.id.ih_function_gv, 7);
		PressureIHCookerOptionActivity option = started(PressureIHCookerOptionActivity.class);
		CookOptionDelegate view = option.viewDelegate;
		view.radioGroups.get(1).getChildAt(2).performClick();
		// Texture child 2 is refused for this function with a toast; the habit is saved afterwards
		// all the same.
		assertEquals("煲仔饭只支持适中口感", ShadowToast.getTextOfLatestToast());
		click(option, R.id.btn_i_know);
		click(option, R.id.tvBaseBarRight);
		name(view, "周末煲仔饭");
		assertTrue(option.isFinishing());
		back(cooker);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("周末煲仔饭"));

		item(cooker, R.id.ih_function_gv, 0);
		option = started(PressureIHCookerOptionActivity.class);
		// Before any choice is made, tip 1 already describes the default texture; tip 0 changes
		// once a rice type is picked.
		assertEquals("软硬适中，适合大多数东方人口感需求。", option.viewDelegate.tv_rice_tip.get(1).getText().toString());
		option.viewDelegate.radioGroups.get(0).getChildAt(1).performClick();
		assertEquals("主要为籼米，粘性较小，出饭率高。", option.viewDelegate.tv_rice_tip.get(0).getText().toString());
		option.viewDelegate.radioGroups.get(1).getChildAt(1).performClick();
		click(option, R.id.start_cooking_btn);
		PressureIHCookerResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals(1, status.getMenu());
		assertEquals(2, status.getRice_choice());
		assertEquals(2, status.getTexture_choice());
		PressureIHCookingActivity cooking = started(PressureIHCookingActivity.class);
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("柴火饭"));
		// A pressure_status of 1 reported for the device makes the pressure icon visible.
		CloudStandIn.report(did, "pressure_status", 1);
		settle();
		assertTrue(cooking.findViewById(R.id.pressure_state_iv).isShown());
		slide(cooking.findViewById(R.id.cancel_cook_btn));
		assertEquals(0, ((PressureIHCookerResponse) status()).getStart());
		assertTrue(cooking.isFinishing());

		back(cooker);
		row(cooker, R.id.custom_lv, 0, R.id.custom_cooking_tv);
		status = status();
		assertEquals(1, status.getStart());
		// The habit saved from function 7 starts as menu 8 with rice_choice 3.
		assertEquals(8, status.getMenu());
		assertEquals(3, status.getRice_choice());
		cooking = started(PressureIHCookingActivity.class);
		click(cooking, R.id.tvBaseBarLeft);
		assertTrue(cooking.isFinishing());
		assertTrue(cooker.isFinishing());
	}
}
