/*
 * Checks the launcher's device tab for cookers bound through CloudStandIn or through the server's
 * bind call: the list and its pull refresh, the offline dialog and reconnect, a user's own name
 * and a rename from the device manager, and which screen a tap opens when a fault or an alarm is
 * reported. deviceList reads the tab's texts, in which each device gives its name and then its
 * status, starting at index 2.
 */
package com.dalrerel.suqiaoqiao.device.bind;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.me.activity.DeviceManagerActivity;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeviceListTest extends DeviceJobs {
	/**
	 * Product key of a second cooker, used to check that a refresh adds a newly bound device.
	 */
	static final String FRYER = "978795d084834ea18a558418225aeb04";

	@Test
	public void deviceTabShowsBoundCookersRefreshesReconnectsAndOpensTheCookerScreen() throws Exception {
		login();
		// addDevice returns the id that is later used to bind the cooker and to take it offline or
		// online.
		String rice = CloudStandIn.addDevice(RICE);
		CloudStandIn.bind(USER_ID, rice);
		MainActivity main = launcherOnTab(R.id.rb_device).get();
		assertEquals(Arrays.asList("电饭煲", "待机中"), deviceList(main).subList(2, 4));

		CloudStandIn.bind(USER_ID, CloudStandIn.addDevice(FRYER));
		// The second binding shows only after a pull refresh, and the fryer's pair then follows at
		// indices 4 and 5.
		pull(main.viewDelegate.deviceFragment.viewDelegate.lv_main_device, false);
		assertEquals(Arrays.asList("电饭煲", "待机中", "空气翻炸锅", "待机中"), deviceList(main).subList(2, 6));

		// Going offline reaches the list with settle alone, without a refresh: index 3 becomes 离线.
		CloudStandIn.setOnline(rice, false);
		settle();
		assertEquals("离线", deviceList(main).get(3));
		// Tapping an offline cooker shows a dialog; i_know closes it, and a second tap shows the
		// same dialog again.
		tapDevice(main, 0);
		Dialog offline = ShadowDialog.getLatestDialog();
		assertTrue(offline.isShowing());
		offline.findViewById(R.id.i_know_btn).performClick();
		assertFalse(offline.isShowing());
		tapDevice(main, 0);
		assertTrue(offline.isShowing());
		CloudStandIn.setOnline(rice, true);
		// Reconnect, done while the cooker is online, closes the dialog and brings back 待机中.
		offline.findViewById(R.id.offline_reconnect_btn).performClick();
		settle();
		assertFalse(offline.isShowing());
		assertEquals("待机中", deviceList(main).get(3));

		// An online cooker opens its control screen, and its mac becomes
		// MyGloble.currentControlMac; nextScreen only reads the request and does not build the
		// screen.
		tapDevice(main, 0);
		assertEquals("RiceCookerActivity", nextScreen());
		assertEquals("02cc00000001", MyGloble.currentControlMac);
	}

	@Test
	public void deviceTabShowsTheUsersOwnNameAndARenameFromTheDeviceManager() throws Exception {
		login();
		String rice = CloudStandIn.addDevice(RICE);
		// The deviceName in the bind call is URL-encoded for the query, and the tab shows this
		// name at index 2 instead of the product name.
		server("device/bind?userId=" + USER_ID + "&mac=02cc00000001&productKey=" + RICE + "&did=" + rice
				+ "&deviceName=" + URLEncoder.encode("厨房的饭煲", "UTF-8"));
		ActivityController<MainActivity> main = launcherOnTab(R.id.rb_device);
		assertEquals("厨房的饭煲", deviceList(main.get()).get(2));

		main.get().findViewById(R.id.rb_me).performClick();
		settle();
		main.get().viewDelegate.meFragment.getView().findViewById(R.id.tv_deviceManager).performClick();
		DeviceManagerActivity manager = started(DeviceManagerActivity.class);
		((ListView) manager.findViewById(R.id.lv_device)).getChildAt(0).findViewById(R.id.tv_edit).performClick();
		((EditText) popup().findViewById(R.id.et_deviceName)).setText("客厅的饭煲");
		popup().findViewById(R.id.bt_confirmUpdateName).performClick();
		settle();
		// After the manager closes and the device tab is chosen again, the new name is shown.
		manager.finish();
		back(main.get());
		main.get().findViewById(R.id.rb_device).performClick();
		settle();
		assertEquals("客厅的饭煲", deviceList(main.get()).get(2));

		// deleted in the device manager, the cooker can still go offline
		main.get().findViewById(R.id.rb_me).performClick();
		settle();
		main.get().viewDelegate.meFragment.getView().findViewById(R.id.tv_deviceManager).performClick();
		manager = started(DeviceManagerActivity.class);
		((ListView) manager.findViewById(R.id.lv_device)).getChildAt(0).findViewById(R.id.tv_delete).performClick();
		settle();
		CloudStandIn.setOnline(rice, false);
		settle();
	}

	@Test
	public void aFaultOpensTheHousekeeperWhileALidOrPotAlarmOpensTheCooker() throws Exception {
		login();
		String did = CloudStandIn.addDevice(RICE_8013A);
		CloudStandIn.bind(USER_ID, did);
		MainActivity main = launcherOnTab(R.id.rb_device).get();
		// A reported fault shows 故障, and tapping the cooker shows a toast and asks for the
		// housekeeper screen instead of the cooker's screen.
		CloudStandIn.reportFault(did, "error_1");
		settle();
		assertEquals(Arrays.asList("球釜IH电饭煲", "故障"), deviceList(main).subList(2, 4));
		tapDevice(main, 0);
		assertEquals("设备故障,请联系售后", ShadowToast.getTextOfLatestToast());
		assertEquals("HouseKeeperActivity", nextScreen());

		// With the fault cleared and alarm_0 set to 1, the tap opens the 8013A cooker screen.
		CloudStandIn.report(did, "error_1", 0);
		CloudStandIn.report(did, "alarm_0", 1);
		settle();
		tapDevice(main, 0);
		assertEquals("RiceCooker8013AActivity", nextScreen());
	}
}
