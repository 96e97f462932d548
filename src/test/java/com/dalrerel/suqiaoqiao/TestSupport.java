package com.dalrerel.suqiaoqiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.xpg.base.XAppManager;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the server and device cloud stand-ins back at their seed, the app's
 * globals and singletons as at a fresh start (Robolectric keeps statics between tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
	/** The seeded user of the server stand-in. */
	public static final String USER_ID = "1001", USER_PHONE = "13800138000", USER_EMAIL = "demo@example.com", USER_PASSWORD = "123456";

	/**
	 * Pairs of class name and static field. Each is set to null so its next getInstance builds a
	 * new object. A renamed class or field fails every test.
	 */
	private static final String[][] SINGLETONS = {
			{"com.dalrerel.suqiaoqiao.manager.DeviceManager", "deviceManager"},
			{"com.dalrerel.suqiaoqiao.manager.DataUpdateManager", "dataUpdateManager"},
			{"com.dalrerel.suqiaoqiao.utils.ShareUtils", "shareUtil"},
			{"com.dalrerel.suqiaoqiao.cchelper.DialogUtils", "mInstance"},
			{"com.zalnolio.cchelper.im.CChelperUIManager", "instance"},
			{"com.zalnolio.cchelper.chat.CChelperUI", "instance"},
			{"com.zalnolio.cchelper.plugin.db.DBManager", "instance"},
			{"com.zalnolio.smartsdk.RemoteAssistanceManager", "instance"},
			{"com.zalnolio.smartsdk.SdkFactory", "engine"},
			{"com.zalnolio.cchelper.broker.BrokerManager", "instance"},
	};

	@Before
	public void resetApp() throws Exception {
		// start comes before reset. Start.launchController calls start again within the same test.
		BackendServer.start();
		BackendServer.reset();
		CloudStandIn.reset();
		for (String[] singleton : SINGLETONS) {
			Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		// Public fields only. Final ones are skipped because setting a static final field throws.
		for (Field field : MyGloble.class.getFields()) {
			if (Modifier.isFinal(field.getModifiers())) {
				continue;
			}
			Class<?> type = field.getType();
			// boolean becomes false, int 0, Map and List fresh and empty, anything else null. A
			// field of another primitive type would throw here.
			field.set(null, type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0
					: type == Map.class ? new HashMap<String, String>() : type == List.class ? new ArrayList<Object>() : null);
		}
		// currentUser is never null after reset; login() checks its id.
		MyGloble.currentUser = new User();
		MyGloble.currentUser.setId("");
		// The activity stack is static state too, so activities from earlier tests would otherwise
		// stay in it.
		Field stack = XAppManager.class.getDeclaredField("activities");
		stack.setAccessible(true);
		((List<?>) stack.get(XAppManager.getInstance())).clear();
	}

	/**
	 * Runs the main looper (and its clock, 2 s) while replies from other threads come in; a request
	 * in flight is waited for without moving the clock.
	 */
	public static void settle() {
		// 20 rounds of 100 ms each advance the looper clock by 2 s in all.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Each round waits at least 30 ms, and up to 20 s of real time while a request runs.
			// The worst case is about 400 s.
			long end = System.currentTimeMillis() + 20000;
			do {
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			} while (requestInFlight() && System.currentTimeMillis() < end);
		}
	}

	private static boolean requestInFlight() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only threads named exactly HttpUtils count; work on other threads is not waited for.
			if (thread.getName().equals("HttpUtils")) {
				return true;
			}
		}
		return false;
	}

	/** Starts an activity as Android does and lets its first requests answer. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** The intent of the activity of this class that the app asked to start last; the other starts asked for are dropped. */
	public static Intent startedIntent(Class<? extends Activity> type) {
		Intent intent = null;
		// Drains the whole queue, so a later call sees only the starts made after this one.
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			// Robolectric hands out the newest start first.
			if (intent == null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				intent = next;
			}
		}
		assertNotNull(type.getSimpleName() + " was not started", intent);
		return intent;
	}

	/** The activity that the app asked to start last, started as Android would; its controller, so that the screen can come back to the front. */
	public static <T extends Activity> ActivityController<T> startedController(Class<T> type) {
		ActivityController<T> controller = Robolectric.buildActivity(type, startedIntent(type)).setup();
		settle();
		return controller;
	}

	/** The activity that the app asked to start last, started as Android would. */
	public static <T extends Activity> T started(Class<T> type) {
		return startedController(type).get();
	}

	/** The launcher as Start.launch() starts it, then a tap on the tab with this id (R.id.rb_device, R.id.rb_me); the launcher's controller. */
	@SuppressWarnings("unchecked")
	public static ActivityController<MainActivity> launcherOnTab(int tabId) {
		// The cast is unchecked, so the manifest's launcher must be MainActivity.
		ActivityController<MainActivity> main = (ActivityController<MainActivity>) Start.launchController();
		main.get().findViewById(tabId).performClick();
		settle();
		return main;
	}

	/** The user taps the n-th device of the device tab's list (the list's first row is its pull header). */
	public static void tapDevice(MainActivity main, int n) {
		ListView list = main.viewDelegate.deviceFragment.viewDelegate.lv_main_device.getRefreshableView();
		// Position and id are both n + 1: n = 0 taps the first device, n = 2 the third.
		list.performItemClick(null, n + 1, n + 1);
		settle();
	}

	/** A tap whose answer comes from the server or the device cloud. */
	public static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		settle();
	}

	/** The content of the popup window the app showed last. */
	public static View popup() {
		// Throws NullPointerException if no popup was shown.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The user comes back to a screen that another one covered. */
	public static void back(Activity screen) {
		// Only pause and resume run; onStop, onRestart and onStart do not.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
		settle();
	}

	/**
	 * Drags the finger up (or down) over a pull-to-refresh view until it refreshes: the list scrolls first, as under a finger.
	 * Gives the state the view had reached before the replies came (REFRESHING once it refreshes).
	 */
	public static PullToRefreshBase.State pull(PullToRefreshBase<?> ptr, boolean up) {
		// At most 20 gestures, stopping as soon as the view refreshes.
		for (int n = 0; n < 20 && !ptr.isRefreshing(); n++) {
			long t = SystemClock.uptimeMillis();
			// Ten moves of 40 px each, 10 ms apart, cover 400 px from the middle, then the finger
			// lifts at 120 ms.
			float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f, dy = up ? -40 : 40;
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			for (int i = 1; i <= 10; i++) {
				ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i, 0));
			}
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy * 10, 0));
		}
		// Read before settle, because the replies end the refresh.
		PullToRefreshBase.State reached = ptr.getState();
		settle();
		return reached;
	}

	/** The texts the screen shows, in screen order. */
	public static List<String> texts(Activity screen) {
		return Start.texts(screen.getWindow().getDecorView());
	}

	/** The texts the screen shows as one string, to look for a piece of text in and to show when a check fails. */
	public static String textsAsString(Activity screen) {
		return texts(screen).toString();
	}

	/** A call to the server stand-in as the app makes it, a POST of the form (a GET where the form is null); the reply's envelope. */
	public static JSONObject serverEnvelope(String pathAndQuery, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(NetUtils.IP + pathAndQuery).openConnection();
		if (form != null) {
			// setDoOutput turns the default GET into a POST. The body is sent raw, without a
			// Content-Type header.
			connection.setDoOutput(true);
			connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			// A non-2xx reply makes getInputStream throw, so the call fails with an IOException.
			return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** What the server stand-in answers to a GET (the "result" of its envelope). */
	public static Object server(String pathAndQuery) throws Exception {
		// null when the envelope has no result.
		return serverEnvelope(pathAndQuery, null).get("result");
	}

	/** Logs the seeded user in through the login screen, with e-mail and password, as a user does. */
	public static void login() {
		LoginActivity login = start(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.et_login_user)).setText(USER_EMAIL);
		((EditText) login.findViewById(R.id.et_code)).setText(USER_PASSWORD);
		((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
		// et_code takes the password here, and cb_agree must be checked before the tap.
		login.findViewById(R.id.bt_loginUser).performClick();
		settle();
		assertEquals(USER_ID, MyGloble.currentUser.getId());
		// Throws if getGizwitsUid is null; an empty uid fails the check.
		assertFalse(MyGloble.currentUser.getGizwitsUid().isEmpty());
	}
}
