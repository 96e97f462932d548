/*
 * Captures a view into a bitmap through a shared instance. getbBitmap draws on the calling thread,
 * writes the PNG on a new thread, then calls back on the main thread.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏
 */
public class ScreenShot {
	private static final ScreenShot instance = new ScreenShot();

	public interface ScreenShotListener {
		void preShot();

		void afterShot();
	}

	public static ScreenShot getInstance() {
		return instance;
	}

	/**
	 * 把view截成图片存到MyGloble.SCREEEN_SHOT_IMAGE：preShot在截图前调用，
	 * 文件在后台线程写完后在主线程调用afterShot。
	 */
	public void getbBitmap(View view, final ScreenShotListener listener) {
		// This runs before the view is drawn into the bitmap, so any view changes made in preShot
		// show in the image.
		listener.preShot();
		final Bitmap bitmap = getBitmap(view);
		new Thread() {
			@Override
			public void run() {
				File file = new File(MyGloble.SCREEEN_SHOT_IMAGE);
				file.getParentFile().mkdirs();
				try {
					FileOutputStream out = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Posted whether or not the write failed, since the IOException is only printed;
				// afterShot cannot tell the two apart.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.afterShot();
					}
				});
			}
		}.start();
	}

	/** 截取整个界面 */
	public Bitmap takeScreenShot(Activity activity) {
		return getBitmap(activity.getWindow().getDecorView());
	}

	private Bitmap getBitmap(View view) {
		// Width and height are raised to at least 1 because a zero-size bitmap cannot be created.
		// A view not yet laid out gives a blank 1x1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
