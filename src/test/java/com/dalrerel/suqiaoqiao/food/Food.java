package com.dalrerel.suqiaoqiao.food;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.TestSupport;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** What a user does on the food screens: tap a row, read a popup, find the label to tap. */
final class Food {
	private Food() {
	}

	/** Taps the row at this adapter position (the shown row if it is on screen). */
	static void tapRow(AdapterView<?> list, int position) {
		// This is null when the position is scrolled off screen.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null) {
			// For a position off screen, the adapter builds a detached row. performItemClick only
			// needs some view for it.
			row = list.getAdapter().getView(position, null, list);
		}
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		TestSupport.settle();
	}

	/** The view with this id in the topmost shown window that has one (a popup above its screen). */
	@SuppressWarnings("unchecked")
	static View popup(int id) {
		try {
			// Reads the private list of every window root added in this process, popups included.
			Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
			Field views = global.getClass().getDeclaredField("mViews");
			views.setAccessible(true);
			List<View> roots = (List<View>) views.get(global);
			// Walks from the end, so the most recently added window that matches wins.
			for (int i = roots.size() - 1; i >= 0; i--) {
				View view = roots.get(i).findViewById(id);
				// A window that has the id but is not shown is passed over.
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
		// Depth-first, in child order. isShown also checks ancestors, so nothing in a hidden
		// subtree matches. Returns null when nothing matches.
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

}
