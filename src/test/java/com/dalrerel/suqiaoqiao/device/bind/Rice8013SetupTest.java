/*
 * Follows a freshly bound 8013A cooker through its location screen and then its habit screen. It
 * checks that the location is stored on the cooker's status and that the firewood-rice habit ends
 * up in three places: the server, the local SettingManager and the status held by DeviceManager.
 */
package com.dalrerel.suqiaoqiao.device.bind;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.DeviceLocationActivity;
import com.dalrerel.suqiaoqiao.device.activity.DeviceRiceChooseActivity;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Rice8013SetupTest extends DeviceJobs {

	@Test
	public void newCookerLearnsItsLocationThenTheFirewoodHabitIsSavedOnTheServer() throws Exception {
		login();
		String did = CloudStandIn.addDevice(RICE_8013A);
		CloudStandIn.bind(USER_ID, did);
		// The launcher is built but not kept; the location screen is then started directly with
		// the cooker's mac.
		launcherOnTab(R.id.rb_device);
		String mac = "02cc00000001";
		DeviceLocationActivity location = start(DeviceLocationActivity.class, new Intent().putExtra("mac", mac));
		assertEquals("广州市", ((TextView) location.findViewById(R.id.device_location_tv)).getText().toString());
		// Next stores the coordinates as whole numbers on the status object for that mac.
		tap(location, R.id.device_location_next_btn);
		Rice8013ACookerResponse cooker = (Rice8013ACookerResponse) DeviceManager.getInstance(location).getDeviceResponseByMac(mac);
		assertEquals(23129100, cooker.getLastLatitude(), 0);
		assertEquals(113264400, cooker.getLastLongitude(), 0);

		// Next also asks for the habit screen, titled 我的习惯-柴火饭.
		DeviceRiceChooseActivity habit = started(DeviceRiceChooseActivity.class);
		assertEquals("我的习惯-柴火饭", ((TextView) habit.findViewById(R.id.tvBaseBarTitle)).getText().toString());
		// The third rice button and the fourth taste button are saved as 3 and 4, one more than
		// each child index.
		habit.viewDelegate.rg_cook_rice.getChildAt(2).performClick();
		habit.viewDelegate.rg_cook_taste.getChildAt(3).performClick();
		tap(habit, R.id.tv_save_habit);
		settle();

		// The server returns the saved habit as strings.
		JSONObject saved = (JSONObject) server("firewood/get?mac=" + mac);
		assertEquals("3", saved.getString("riceSpecies"));
		assertEquals("4", saved.getString("taste"));
		// The local custom program takes the default name 我的柴火饭 along with the same two choices.
		CustomFunction firewood = new SettingManager(habit).getFire8013CookerCustom(mac);
		assertEquals("我的柴火饭", firewood.getCustomName());
		assertEquals(3, firewood.getRiceChoice());
		assertEquals(4, firewood.getTextrueChoice());
		cooker = (Rice8013ACookerResponse) DeviceManager.getInstance(habit).getDeviceResponseByMac(mac);
		assertEquals(3, cooker.getRice_choice());
		assertEquals(4, cooker.getTexture_choice());
		// Saving closes the habit screen and leaves this cooker as the current control mac.
		assertTrue(habit.isFinishing());
		assertEquals(mac, MyGloble.currentControlMac);
	}
}
