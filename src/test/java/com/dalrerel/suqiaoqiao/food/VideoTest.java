/*
 * Checks the recipe video player under Robolectric. The first test checks that the recipe page,
 * its tip popup and the landscape step screen each start VideoActivity with the right videoUrl
 * extra, and that the player holds landscape and closes on back. The second checks that its
 * background progress thread stops once the screen is torn down, driving the surface callbacks by
 * hand because the shadow surface never fires them.
 */
package com.dalrerel.suqiaoqiao.food;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeStepLandscapeActivity;
import com.dalrerel.suqiaoqiao.food.activity.VideoActivity;
import com.dalrerel.suqiaoqiao.utils.NetUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends TestSupport {

	@Test
	public void recipeVideoAndTipVideosOpenWithTheirAddress() throws Exception {
		RecipeDetailActivity detail = RecipeDetailTest.openFromFeed(2);
		detail.findViewById(R.id.iv_startVideo).performClick();
		assertEquals(NetUtils.IP + "video/r1.mp4", startedIntent(VideoActivity.class).getStringExtra("videoUrl"));

		// step 1's tip, on the recipe page and in landscape: its picture plays the tip video
		detail.findViewById(R.id.tv_smallHelp).performClick();
		assertEquals("泡过的米更软糯.", ((TextView) Food.popup(R.id.tv_tipContent)).getText().toString());
		Food.popup(R.id.iv_tipImg).performClick();
		Intent tip = startedIntent(VideoActivity.class);
		assertEquals(NetUtils.IP + "video/r1_tip.mp4", tip.getStringExtra("videoUrl"));
		detail.findViewById(R.id.tv_landscapeMode).performClick();
		RecipeStepLandscapeActivity landscape = started(RecipeStepLandscapeActivity.class);
		landscape.findViewById(R.id.tv_tips).performClick();
		Food.popup(R.id.iv_tipImg).performClick();
		assertEquals(NetUtils.IP + "video/r1_tip.mp4", startedIntent(VideoActivity.class).getStringExtra("videoUrl"));

		VideoActivity video = start(VideoActivity.class, tip);
		// Starting the player from the same tip intent shows that it asks for sensor-driven
		// landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, video.getRequestedOrientation());
		video.findViewById(R.id.iv_back).performClick();
		assertTrue(video.isFinishing());
	}

	@Test
	public void leavingThePlayerEndsItsProgressThread() throws Exception {
		String url = NetUtils.IP + "video/r1.mp4";
		// The shadow media player needs media info for a source before it can prepare it; this
		// registers a 60000 ms length with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 0));
		ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("videoUrl", url)).setup();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) video.get().findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
		// Robolectric never creates the surface, so every registered callback is told that it was
		// created, standing in for the system.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		settle();
		Thread progress = null;
		// The progress thread is found by its stack: any live thread with a frame in a nested
		// class of VideoActivity, whose class names start with its name and a dollar sign. If
		// several match, the last one met is kept.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().startsWith(VideoActivity.class.getName() + "$")) {
					progress = thread.getKey();
				}
			}
		}
		assertNotNull("the progress thread runs while the video plays", progress);

		// Android takes the surface away before it destroys the screen.
		video.pause().stop();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		video.destroy();
		// The join waits at most two seconds, so a thread still looping after teardown makes the
		// assertion fail instead of hanging the test.
		progress.join(2000);
		assertFalse(progress.isAlive());
	}
}
