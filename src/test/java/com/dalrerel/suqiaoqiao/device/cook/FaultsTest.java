/*
 * Starts a steam rice cooker, then feeds it two faults through CloudStandIn. error_4 raises a
 * warning dialog and leaves the cooking screen open. error_0 shows a toast, sets
 * MyGloble.isErrorReturn and finishes both the cooking screen and the cooker screen.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerCookingActivity;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FaultsTest extends Cookers {

	@Test
	public void cookerFaultsShowTheirWarningOrCloseTheCookersOwnScreens() throws Exception {
		SteamRiceCookerActivity cooker = open("1ed51245e5f84e5eb56963a925b00f5a", SteamRiceCookerActivity.class);
		click(cooker, R.id.device_start_cooking_btn);
		SteamRiceCookerCookingActivity cooking = started(SteamRiceCookerCookingActivity.class);
		CloudStandIn.reportFault(did, "error_4");
		settle();
		assertTrue(dialog(), dialog().startsWith("[缺水提醒, 蒸汽水杯缺水"));
		assertFalse(cooking.isFinishing());

		// error_4 is reset to 0 first, so the next report carries error_0 alone.
		CloudStandIn.report(did, "error_4", 0);
		CloudStandIn.reportFault(did, "error_0");
		settle();
		assertEquals("设备故障,程序已停止。", ShadowToast.getTextOfLatestToast());
		assertTrue(MyGloble.isErrorReturn);
		assertTrue(cooking.isFinishing());
		assertTrue(cooker.isFinishing());
	}
}
