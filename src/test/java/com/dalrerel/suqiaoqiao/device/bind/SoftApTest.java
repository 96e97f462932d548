/*
 * Checks binding through a cooker's own hotspot: DeviceApActivity for the steam cooker and
 * SoftAp8013Activity for the 8013A. For the 8013A the phone first joins the hotspot and then sends
 * the home network's name and password. onWifi switches the network the app sees, hotspot puts one
 * scan result in range, and results are read from toasts, screen texts and the server's device
 * list.
 */
package com.dalrerel.suqiaoqiao.device.bind;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.device.activity.DeviceApActivity;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.dalrerel.suqiaoqiao.device.activity.DeviceLocationActivity;
import com.dalrerel.suqiaoqiao.device.activity.SoftAp8013Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SoftApTest extends DeviceJobs {
	/**
	 * Product key the server is expected to list after the steam cooker is added.
	 */
	static final String STEAM = "1ed51245e5f84e5eb56963a925b00f5a";

	@Test
	public void addsASteamCookerThroughItsHotspot() throws Exception {
		login();
		onWifi("HomeNet");
		MainActivity main = launcherOnTab(R.id.rb_device).get();
		main.findViewById(R.id.tv_main_add_device).performClick();
		DeviceBindActivity bind = started(DeviceBindActivity.class);
		// device4_btn picks the steam cooker; btn_ap_config hands over to DeviceApActivity and
		// closes the bind screen.
		tap(bind, R.id.device4_btn);
		tap(bind, R.id.tv_input_mac);
		tap(bind, R.id.wifi_input_btn);
		tap(bind, R.id.btn_ap_config);
		DeviceApActivity ap = started(DeviceApActivity.class);
		assertTrue(bind.isFinishing());

		// The phone moves to the cooker's hotspot, yet back on the screen the name field still
		// shows HomeNet, the network the cooker should join.
		onWifi("XPG-GAgent-1a2b");
		back(ap);
		assertEquals("HomeNet", ((EditText) ap.findViewById(R.id.wifi_ssid_et)).getText().toString());
		((EditText) ap.findViewById(R.id.wifi_pwd_et)).setText("12345678");
		tap(ap, R.id.configDeviceBtn);
		settle();
		assertEquals("配置成功!", ShadowToast.getTextOfLatestToast());
		// The result page asks the user to put the phone back on the home Wi-Fi, and result_btn
		// closes the screen.
		assertTrue(textsAsString(ap).contains("配置成功，请把手机连回家里的Wi-Fi"));
		assertEquals(STEAM, ((JSONArray) server("device/list?userId=" + USER_ID)).getJSONObject(0).getString("product_key"));
		tap(ap, R.id.result_btn);
		assertTrue(ap.isFinishing());

		// The phone rejoins HomeNet before the launcher is shown again, and its list then shows
		// 蒸汽电饭煲.
		onWifi("HomeNet");
		back(main);
		assertEquals(Arrays.asList("蒸汽电饭煲", "待机中"), deviceList(main).subList(2, 4));
	}

	@Test
	public void apConfigNeedsThePhoneOnTheCookersHotspot() throws Exception {
		login();
		onWifi("HomeNet");
		DeviceApActivity ap = start(DeviceApActivity.class, new Intent());
		// On HomeNet instead of a hotspot the configure button is refused with a toast, and
		// nothing is bound.
		tap(ap, R.id.input_wifi_rb);
		tap(ap, R.id.configDeviceBtn);
		assertEquals("请先连接正确的wifi", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((JSONArray) server("device/list?userId=" + USER_ID)).size());
	}

	/** The cooker's hotspot is in the air; the phone joins it when the app asks. */
	static void hotspot(String ssid) {
		// [ESS] with no security flags marks an open network, so joining it needs no password.
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.capabilities = "[ESS]";
		WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// setScanResults replaces any earlier list, so this is the only network the scan finds.
		shadowOf(wm).setScanResults(Collections.singletonList(r));
	}

	@Test
	public void sets8013AUpThroughItsHotspotAndGoesOnToItsLocation() throws Exception {
		login();
		onWifi("HomeNet");
		MainActivity main = launcherOnTab(R.id.rb_device).get();
		main.findViewById(R.id.tv_main_add_device).performClick();
		DeviceBindActivity bind = started(DeviceBindActivity.class);
		// device7_btn goes straight to SoftAp8013Activity.
		tap(bind, R.id.device7_btn);
		SoftAp8013Activity soft = started(SoftAp8013Activity.class);
		hotspot("supor-1a2b");
		// With the hotspot in range the connect button adds it as a configured network; Android
		// keeps SSIDs in quotes, hence "supor-1a2b".
		tap(soft, R.id.btn_wifiQRCode_conn);
		assertTrue(textsAsString(soft).contains("寻找设备热点"));
		WifiManager wm = (WifiManager) soft.getSystemService(Context.WIFI_SERVICE);
		assertEquals("\"supor-1a2b\"", wm.getConfiguredNetworks().get(0).SSID);

		// The screen learns about the new connection through the network-state broadcast, so it is
		// sent by hand after onWifi.
		onWifi("supor-1a2b");
		soft.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		settle();
		// The name shown is the remembered home network, not the hotspot.
		assertEquals("HomeNet", ((android.widget.TextView) soft.findViewById(R.id.wifi_ssid_et)).getText().toString());
		((EditText) soft.findViewById(R.id.wifi_pwd_et)).setText("12345678");
		tap(soft, R.id.ll_config_gateway_step3);
		settle();

		// Success closes the screen and asks for the location screen with the new cooker's mac.
		assertEquals("配置成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(soft.isFinishing());
		assertEquals(RICE_8013A, ((JSONArray) server("device/list?userId=" + USER_ID)).getJSONObject(0).getString("product_key"));
		DeviceLocationActivity location = started(DeviceLocationActivity.class);
		assertEquals("02cc00000001", location.getIntent().getStringExtra("mac"));
	}

	@Test
	public void softApRefusesAShortPasswordAnotherNetworkAndAMissingHotspot() throws Exception {
		login();
		onWifi("HomeNet");
		SoftAp8013Activity soft = start(SoftAp8013Activity.class, new Intent());
		// The only network in range is HomeNet, so after 30 s of looper time the search reports
		// that no cooker hotspot was found.
		hotspot("HomeNet");
		tap(soft, R.id.btn_wifiQRCode_conn);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(textsAsString(soft).contains("连接失败，没有找到设备热点"));

		tap(soft, R.id.tvBaseBarLeft);
		// On a supor- network a 7-character password is refused, while 8 characters are accepted
		// in the test above.
		onWifi("supor-00ff");
		tap(soft, R.id.btn_wifiQRCode_conn);
		((EditText) soft.findViewById(R.id.wifi_pwd_et)).setText("1234567");
		tap(soft, R.id.ll_config_gateway_step3);
		assertEquals("密码格式不对", ShadowToast.getTextOfLatestToast());
		// Back on HomeNet, an empty password gets the toast asking for the right Wi-Fi instead,
		// and nothing is bound.
		onWifi("HomeNet");
		((EditText) soft.findViewById(R.id.wifi_pwd_et)).setText("");
		tap(soft, R.id.ll_config_gateway_step3);
		assertEquals("请先连接正确的wifi", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((JSONArray) server("device/list?userId=" + USER_ID)).size());
	}
}
