/*
 * Drives the steam rice cooker screens under Robolectric, with the Cookers helpers opening
 * screens, clicking views and reading back the device state, and CloudStandIn faking reports sent
 * from the device. One test walks the menu grid, options, booking, start and slide-to-cancel. The
 * other two feed device reports and check that the cooking screen, the main list and the option
 * screen follow them.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SteamRiceCookerTest extends Cookers {

	@Test
	public void firewoodRiceWithRiceTasteAndBookingStartsFollowsAndCancels() throws Exception {
		SteamRiceCookerActivity cooker = open("1ed51245e5f84e5eb56963a925b00f5a", SteamRiceCookerActivity.class);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("蒸汽电饭煲烹饪"));
		item(cooker, R.id.rice_cooker_gridview, 0);
		SteamRiceCookerOptionActivity option = started(SteamRiceCookerOptionActivity.class);
		CookOptionDelegate view = option.viewDelegate;
		// The fourth button in each of the first two groups is clicked, but the second click is
		// refused with a toast, which is why texture_choice is later checked as 2 rather than
		// following the click.
		view.radioGroups.get(0).getChildAt(3).performClick();
		view.radioGroups.get(1).getChildAt(3).performClick();
		assertEquals("糙米只能选择标准口感", ShadowToast.getTextOfLatestToast());
		click(option, R.id.cb_date);
		// A 60 minute booking falls under the 90 minute floor that the toast names for this rice,
		// so it is rejected and the 480 minute booking that follows is the one sent.
		book(view.dateDialog, 60);
		assertEquals("米种为糙米预约时间不能小于90分钟", ShadowToast.getTextOfLatestToast());
		book(view.dateDialog, 8 * 60);
		click(option, R.id.start_cooking_btn);

		SteamRiceCookerResponse status = status();
		assertEquals(1, status.getStart());
		assertEquals(1, status.getMenu());
		assertEquals(4, status.getRice_choice());
		assertEquals(2, status.getTexture_choice());
		// The three-argument form compares as doubles, so the sent period may differ from 480 by
		// up to one minute.
		assertEquals(8 * 60, status.getPeriod_minutes(), 1);
		SteamRiceCookerCookingActivity cooking = started(SteamRiceCookerCookingActivity.class);
		assertTrue(dialog(), dialog().contains("请在蒸汽水杯中加水,水量不要超过最大水位。"));
		assertTrue(textsAsString(cooking), textsAsString(cooking).contains("预约中"));

		slide(cooking.findViewById(R.id.cancel_cook_btn));
		assertEquals(0, ((SteamRiceCookerResponse) status()).getStart());
		assertTrue(cooking.isFinishing());
	}

	@Test
	public void keepingWarmWithMenuZeroShowsOnTheCookingScreenAndInTheList() throws Exception {
		MainActivity main = launch("1ed51245e5f84e5eb56963a925b00f5a");
		click(tap(main, SteamRiceCookerActivity.class), R.id.device_start_cooking_btn);
		SteamRiceCookerCookingActivity cooking = started(SteamRiceCookerCookingActivity.class);
		// Menu 0 and status 2 arrive only as reports after cooking has started, so both screens
		// must change from reports alone; settle lets them be handled before the checks.
		CloudStandIn.report(did, "menu", 0);
		CloudStandIn.report(did, "status", 2);
		settle();
		assertEquals("保温", ((TextView) cooking.findViewById(R.id.cooking_title_tv)).getText().toString());
		assertEquals("保温中", ((TextView) cooking.findViewById(R.id.cooking_state_tv)).getText().toString());
		back(main);
		assertTrue(textsAsString(main), textsAsString(main).contains("保温中"));
	}

	@Test
	public void startedFromThePanelWithMenuZeroTheOptionScreenMovesOn() throws Exception {
		item(open("1ed51245e5f84e5eb56963a925b00f5a", SteamRiceCookerActivity.class), R.id.rice_cooker_gridview, 0);
		SteamRiceCookerOptionActivity option = started(SteamRiceCookerOptionActivity.class);
		// The start comes from the device rather than from the option screen, so menu stays 0, yet
		// the option screen must still open the cooking screen and finish.
		CloudStandIn.report(did, "start", 1);
		settle();
		assertEquals(0, ((SteamRiceCookerResponse) status()).getMenu());
		startedIntent(SteamRiceCookerCookingActivity.class);
		assertTrue(option.isFinishing());
	}
}
