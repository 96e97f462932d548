package com.dalrerel.suqiaoqiao.device.cook;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.devicebean.DeviceResponse;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.view.TimePickerView;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives one echo cooker from the app's start: the seeded user logs in, the cooker joins the cloud
 * bound to him, the launcher finds it and the user taps it in the device tab's list.
 * The app reckons bookings with android.text.format.Time, which under Robolectric reads the
 * framework's own clock (not the machine's), so bookings are picked relative to that clock.
 */
abstract class Cookers extends TestSupport {
	/**
	 * Set by launch; subclasses use it to report the cooker's state.
	 */
	String did;

	/** The cooker's first screen, opened as a user does. */
	<T extends Activity> T open(String productKey, Class<T> screen) throws Exception {
		return tap(launch(productKey), screen);
	}

	/** The launcher with the cooker in its device list. */
	MainActivity launch(String productKey) throws Exception {
		login();
		did = CloudStandIn.addDevice(productKey);
		CloudStandIn.bind(USER_ID, did);
		return launcherOnTab(R.id.rb_device).get();
	}

	/** Taps the cooker in the device tab's list. */
	static <T extends Activity> T tap(MainActivity main, Class<T> screen) {
		tapDevice(main, 0);
		return started(screen);
	}

	/** The cooker's status as the app last read it. */
	@SuppressWarnings("unchecked")
	static <R extends DeviceResponse> R status() {
		// Unchecked: a status of another type fails only where the caller assigns it.
		return (R) DeviceManager.getInstance(RuntimeEnvironment.getApplication()).getDeviceResponseByMac(MyGloble.currentControlMac);
	}

	/** Taps a control the screen shows. */
	static void click(Activity screen, int id) {
		// A hidden control fails with its resource name instead of taking a click no user could
		// make.
		assertTrue(screen.getResources().getResourceEntryName(id) + " is hidden", screen.findViewById(id).isShown());
		screen.findViewById(id).performClick();
		settle();
	}

	static void item(Activity screen, int id, int position) {
		((AdapterView<?>) screen.findViewById(id)).performItemClick(null, position, 0);
		settle();
	}

	/** Texts of the dialog shown last. */
	static String dialog() {
		return Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
	}

	/** Types a habit name in the open name popup and confirms it. */
	static void name(CookOptionDelegate view, String name) {
		view.et_name.setText(name);
		view.et_name.getRootView().findViewById(R.id.bt_confirmUpdateName).performClick();
		settle();
	}

	/** Taps a view of a list row. */
	static void row(Activity screen, int listId, int position, int viewId) {
		((ViewGroup) screen.findViewById(listId)).getChildAt(position).findViewById(viewId).performClick();
		settle();
	}

	/** Picks the clock time that is the given minutes from now in the open booking dialog and confirms it. */
	static void book(Dialog dialog, int minutes) {
		Time now = new Time();
		now.setToNow();
		// Wraps past midnight: at 23:50 with 20 minutes, (1430 + 20) % 1440 = 10, which is 0:10.
		int at = (now.hour * 60 + now.minute + minutes) % (24 * 60);
		((TimePickerView) dialog.findViewById(R.id.pk_date_time1)).setSelected(at / 60 + "");
		((TimePickerView) dialog.findViewById(R.id.pk_date_time2)).setSelected(at % 60 + "");
		dialog.findViewById(R.id.cooking_time_sure_btn).performClick();
	}

	/** Slides the cooking screen's cancel button, which says what it does, from its left end to its right end. */
	static void slide(View button) {
		assertEquals("滑动取消烹饪", ((TextView) button).getText().toString());
		long t = SystemClock.uptimeMillis();
		// A down at x 1 and an up at width - 1 with the same timestamp and no move events in
		// between.
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 5, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, button.getWidth() - 1, 5, 0));
		settle();
	}

	/** Drags a slider to its right end (the largest value). */
	static void slideToEnd(View slider) {
		long t = SystemClock.uptimeMillis();
		// Only a down at the right edge is sent. No up follows.
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth(), 5, 0));
	}

	/** Picks hours and minutes in the open cooking time dialog and confirms it. */
	static void time(Dialog dialog, int hour, int min) {
		((TimePickerView) dialog.findViewById(R.id.pk_time1)).setSelected(hour + "");
		((TimePickerView) dialog.findViewById(R.id.pk_time2)).setSelected(min + "");
		dialog.findViewById(R.id.cooking_time_sure_btn).performClick();
	}

	static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}
}
