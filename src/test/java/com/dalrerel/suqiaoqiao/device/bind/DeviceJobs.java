package com.dalrerel.suqiaoqiao.device.bind;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSONArray;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the device jobs' tests share: the phone's Wi-Fi, the device tab, the server's records. */
abstract class DeviceJobs extends TestSupport {
	/**
	 * Product keys of the cookers under test.
	 */
	static final String RICE = "2feb5febd5124c63a23f0a003983fa66", RICE_8013A = "a5ab10317f3d4cf688c01b19373b493a";

	@Before
	public void frames() {
		// Frames come when the looper is idled: the screens' endless animations must not run the clock on.
		ShadowChoreographer.setPaused(true);
	}

	@After
	public void framesAsBefore() {
		// The paused state is global to the shadow, so it is restored for the tests that follow.
		ShadowChoreographer.setPaused(false);
	}

	/** The phone joins the Wi-Fi network ssid (null: no Wi-Fi at all). */
	static void onWifi(String ssid) {
		Context app = RuntimeEnvironment.getApplication();
		// Null network info means no connection. Otherwise the phone has a connected Wi-Fi
		// network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ssid == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WifiInfo info = ShadowWifiInfo.newInstance();
		// "<unknown ssid>" is the name Android reports when it knows no SSID.
		shadowOf(info).setSSID(ssid == null ? "<unknown ssid>" : ssid);
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	static List<String> deviceList(MainActivity main) {
		return Start.texts(main.viewDelegate.deviceFragment.getView());
	}

	/** The screen the app asked to open last, without opening it. */
	static String nextScreen() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Takes the request off the queue and keeps only the simple class name;
		// ".device.activity.RiceCookerActivity" gives "RiceCookerActivity".
		return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	/** The server's records of the given kind. */
	static JSONArray records(String kind) {
		JSONArray list = new JSONArray();
		for (Object r : BackendServer.records()) {
			// Records without a kind never match. The kind argument must not be null.
			if (kind.equals(((com.alibaba.fastjson.JSONObject) r).getString("kind"))) {
				list.add(r);
			}
		}
		return list;
	}
}
