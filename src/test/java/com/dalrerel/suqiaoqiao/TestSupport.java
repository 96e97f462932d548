package com.dalrerel.suqiaoqiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.xpg.base.XAppManager;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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
		BackendServer.start();
		BackendServer.reset();
		CloudStandIn.reset();
		for (String[] singleton : SINGLETONS) {
			Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		for (Field field : MyGloble.class.getFields()) {
			if (Modifier.isFinal(field.getModifiers())) {
				continue;
			}
			Class<?> type = field.getType();
			field.set(null, type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0
					: type == Map.class ? new HashMap<String, String>() : type == List.class ? new ArrayList<Object>() : null);
		}
		MyGloble.currentUser = new User();
		MyGloble.currentUser.setId("");
		Field stack = XAppManager.class.getDeclaredField("activities");
		stack.setAccessible(true);
		((List<?>) stack.get(XAppManager.getInstance())).clear();
	}

	/**
	 * Runs the main looper (and its clock, 2 s) while replies from other threads come in; a request
	 * in flight is waited for without moving the clock.
	 */
	public static void settle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

	/** The activity that the app asked to start last, started as Android would. */
	public static <T extends Activity> T started(Class<T> type) {
		Intent intent = null;
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			// Robolectric hands out the newest start first.
			if (intent == null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				intent = next;
			}
		}
		assertNotNull(type.getSimpleName() + " was not started", intent);
		return start(type, intent);
	}

	/** Logs the seeded user in through the login screen, with e-mail and password, as a user does. */
	public static void login() {
		LoginActivity login = start(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.et_login_user)).setText(USER_EMAIL);
		((EditText) login.findViewById(R.id.et_code)).setText(USER_PASSWORD);
		((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
		login.findViewById(R.id.bt_loginUser).performClick();
		settle();
		assertEquals(USER_ID, MyGloble.currentUser.getId());
		assertFalse(MyGloble.currentUser.getGizwitsUid().isEmpty());
	}
}
