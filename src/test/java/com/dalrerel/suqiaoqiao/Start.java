package com.dalrerel.suqiaoqiao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Starts the app the way Android does, on Robolectric, its host: the server stand-in, then the
 * manifest's launcher. Prints the texts on the screen and saves target/start.png.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Activity main = launch();
		for (String text : texts(main.getWindow().getDecorView())) {
			System.out.println(text);
		}
		View screen = main.getWindow().getDecorView();
		// setup() has laid out the decor view. A zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// This is a relative path: target under the working directory, which mvn sets to the
		// project root.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The server stand-in, then the launcher activity, until the first replies have arrived. */
	public static Activity launch() {
		return launchController().get();
	}

	/** As launch(), but gives the launcher's controller, so that its screen can be paused and resumed. */
	public static ActivityController<? extends Activity> launchController() {
		// Started before the launcher, so the launcher's first requests have a server to reach.
		BackendServer.start();
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// Resolves the manifest's MAIN/LAUNCHER activity, or null if there is none.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		Class<? extends Activity> launcher;
		try {
			launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("the manifest's launcher is not in the build", e);
		}
		// setup() runs create, start and resume, then makes the window visible.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
		// Lets the launcher's first replies arrive before anything reads the screen.
		TestSupport.settle();
		return controller;
	}

	/** The texts of the visible text views, in screen order. */
	public static java.util.List<String> texts(View view) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		// A GONE or INVISIBLE view drops its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		// Parents come before children, and children in index order. Empty texts are left out.
		// Buttons and EditTexts count as TextViews.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
