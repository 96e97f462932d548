/*
 * Checks adding a rice cooker through the Wi-Fi setup pages of DeviceBindActivity. onWifi sets the
 * phone's network, CloudStandIn supplies a cooker already found nearby, and the results are read
 * back from toasts, the server's bindStatus records, the user's device list on the server and the
 * launcher's device tab. wifiPage holds the taps from the add button to the password page.
 */
package com.dalrerel.suqiaoqiao.device.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AirLinkTest extends DeviceJobs {

	/** From the device tab's add button to the Wi-Fi page for the rice cooker. */
	static DeviceBindActivity wifiPage(MainActivity main) {
		// device1_btn picks the rice cooker and tv_input_mac moves on to the page with the network
		// name and password fields.
		main.findViewById(R.id.tv_main_add_device).performClick();
		DeviceBindActivity bind = started(DeviceBindActivity.class);
		tap(bind, R.id.device1_btn);
		tap(bind, R.id.tv_input_mac);
		return bind;
	}

	@Test
	public void addsARiceCookerByAirLinkAndTheServerBindsIt() throws Exception {
		login();
		onWifi("HomeNet");
		MainActivity main = launcherOnTab(R.id.rb_device).get();
		DeviceBindActivity bind = wifiPage(main);
		// The network name field is filled in from the network that onWifi set.
		assertEquals("HomeNet", ((EditText) bind.findViewById(R.id.wifi_ssid_et)).getText().toString());
		((EditText) bind.findViewById(R.id.wifi_pwd_et)).setText("12345678");
		// Submitting shows the instruction to hold the 柴火饭 key for 3 seconds; btn_is_config
		// confirms and starts the configuration.
		tap(bind, R.id.wifi_input_btn);
		assertTrue(textsAsString(bind).contains("长按“柴火饭”键3秒"));
		tap(bind, R.id.btn_is_config);
		settle();

		// Success shows a toast, closes the bind screen and leaves a bindStatus record with status
		// y.
		assertEquals("配置成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(bind.isFinishing());
		assertEquals("y", records("bindStatus").getJSONObject(0).getString("status"));
		JSONObject bound = ((JSONArray) server("device/list?userId=" + USER_ID)).getJSONObject(0);
		assertEquals(RICE, bound.getString("product_key"));
		assertEquals("电饭煲", bound.getString("deviceName"));
		back(main);
		// In the tab's texts each device gives its name and then its status; the first device's
		// pair is at indices 2 and 3.
		assertEquals(Arrays.asList("电饭煲", "待机中"), deviceList(main).subList(2, 4));
	}

	@Test
	public void refusesNoWifiAndShortPasswordsAndFailsWithoutANetworkName() throws Exception {
		login();
		// onWifi(null) means no Wi-Fi at all, so picking the cooker shows a dialog instead of the
		// password page.
		onWifi(null);
		MainActivity main = launcherOnTab(R.id.rb_device).get();
		main.findViewById(R.id.tv_main_add_device).performClick();
		DeviceBindActivity bind = started(DeviceBindActivity.class);
		tap(bind, R.id.device1_btn);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.no_wifi_cancel_btn).performClick();

		onWifi("HomeNet");
		tap(bind, R.id.device1_btn);
		tap(bind, R.id.tv_input_mac);
		((EditText) bind.findViewById(R.id.wifi_pwd_et)).setText("1234");
		tap(bind, R.id.wifi_input_btn);
		assertEquals("密码格式不对", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, bind.findViewById(R.id.configing_llt).getVisibility());

		((EditText) bind.findViewById(R.id.wifi_ssid_et)).setText("");
		((EditText) bind.findViewById(R.id.wifi_pwd_et)).setText("");
		// With both fields empty the configuration still starts; running the main looper 60 s
		// forward lets the attempt end in failure.
		tap(bind, R.id.wifi_input_btn);
		tap(bind, R.id.btn_is_config);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		settle();
		assertEquals(View.VISIBLE, bind.findViewById(R.id.config_fail_llt).getVisibility());
		// A failed attempt records status n and binds nothing to the user.
		assertEquals("n", records("bindStatus").getJSONObject(0).getString("status"));
		assertEquals(0, ((JSONArray) server("device/list?userId=" + USER_ID)).size());
		// Retry goes back to the device selection panel.
		tap(bind, R.id.tv_retry_config);
		assertEquals(View.VISIBLE, bind.findViewById(R.id.select_device_llt).getVisibility());
	}

	@Test
	public void bindsACookerFoundOnTheNetworkWhenTheUserTapsIt() throws Exception {
		login();
		onWifi("HomeNet");
		// A cooker already on the network appears as the single entry of device_select_lv.
		CloudStandIn.addDevice(RICE);
		MainActivity main = launcherOnTab(R.id.rb_device).get();
		main.findViewById(R.id.tv_main_add_device).performClick();
		DeviceBindActivity bind = started(DeviceBindActivity.class);
		tap(bind, R.id.device1_btn);
		ListView found = (ListView) bind.findViewById(R.id.device_select_lv);
		assertEquals(1, found.getAdapter().getCount());
		// Back hides the list but stays on the bind screen; tapping the button again shows the
		// list again.
		bind.onBackPressed();
		assertFalse(found.isShown());
		tap(bind, R.id.device1_btn);
		// An item click with no view at position 0 picks the found cooker.
		found.performItemClick(null, 0, 0);
		// settle runs twice so that work posted during the first round can run as well.
		settle();
		settle();
		assertEquals("配置成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(bind.isFinishing());
		assertEquals("02cc00000001", ((JSONArray) server("device/list?userId=" + USER_ID)).getJSONObject(0).getString("mac"));
		back(main);
		assertEquals(Arrays.asList("电饭煲", "待机中"), deviceList(main).subList(2, 4));
	}
}
