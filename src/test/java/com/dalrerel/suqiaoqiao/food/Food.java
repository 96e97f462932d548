package com.dalrerel.suqiaoqiao.food;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.TestSupport;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the food screens (pull a list, tap a row, read a popup), and what the app asked to start. */
final class Food {
	private Food() {
	}

	/** Drags the finger up (or down) over a pull-to-refresh view until it refreshes: the list scrolls first, as under a finger. */
	static void pull(PullToRefreshBase<?> ptr, boolean up) {
		for (int n = 0; n < 20 && !ptr.isRefreshing(); n++) {
			long t = SystemClock.uptimeMillis();
			float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f, dy = up ? -40 : 40;
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			for (int i = 1; i <= 10; i++) {
				ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i, 0));
			}
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy * 10, 0));
		}
		TestSupport.settle();
	}

	/** Taps the row at this adapter position (the shown row if it is on screen). */
	static void tapRow(AdapterView<?> list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null) {
			row = list.getAdapter().getView(position, null, list);
		}
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		TestSupport.settle();
	}

	/** The view with this id in the topmost shown window that has one (a popup above its screen). */
	@SuppressWarnings("unchecked")
	static View popup(int id) {
		try {
			Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
			Field views = global.getClass().getDeclaredField("mViews");
			views.setAccessible(true);
			List<View> roots = (List<View>) views.get(global);
			for (int i = roots.size() - 1; i >= 0; i--) {
				View view = roots.get(i).findViewById(id);
				if (view != null && roots.get(i).isShown()) {
					return view;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
	}

	/** The shown view under root whose text is this (a label the user reads and taps). */
	static View withText(View root, String text) {
		if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The intent of the last activity the app asked to start, of this class. */
	static Intent startedIntent(Class<? extends Activity> type) {
		Intent found = null;
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				found = next;
			}
		}
		assertNotNull(type.getSimpleName() + " was not started", found);
		return found;
	}
}
