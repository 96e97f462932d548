/*
 * Drives the landscape step-by-step screen opened from a recipe's detail page. It checks the
 * screen's orientation request and its two-page step pager, and moves between pages through the
 * index strip. Then it runs step 1's two-second clock to its end note. The page helper finds pager
 * children by their step text, so it works whichever order the pages were added in. The clock part
 * waits out real time through RecipeClockTest.waitForClocks and reads the notes, which sit in
 * their own windows, through Food.popup.
 */
package com.dalrerel.suqiaoqiao.food;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeStepLandscapeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LandscapeTest extends TestSupport {

	/** The page of the pager that shows this step's text. */
	private static View page(ViewPager pager, String step) {
		// Only pages the pager has created are its children; with two steps both exist, so either
		// can be found.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (step.equals(((TextView) pager.getChildAt(i).findViewById(R.id.tv_step_content)).getText().toString())) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + step);
	}

	@Test
	public void stepByStepWithTheStepsClock() throws Exception {
		// openFromFeed taps list position index + 1, so index 8 opens the row at position 9,
		// recipe 7, as the intent at the clock's end confirms.
		RecipeDetailActivity detail = RecipeDetailTest.openFromFeed(8);
		detail.findViewById(R.id.tv_landscapeMode).performClick();
		RecipeStepLandscapeActivity landscape = started(RecipeStepLandscapeActivity.class);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, landscape.getRequestedOrientation());
		ViewPager pager = (ViewPager) landscape.findViewById(R.id.vp_step);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());

		// the step index moves the pages
		View second = page(pager, "淋上醋和蒜泥拌匀.");
		assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_timer).getVisibility());
		((View) landscape.findViewById(R.id.hsv_index)).findViewWithTag(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		((View) landscape.findViewById(R.id.hsv_index)).findViewWithTag(0).performClick();
		assertEquals(0, pager.getCurrentItem());

		// step 1's clock: it counts on its page, once, and is put back when it ends
		View first = page(pager, "黄瓜拍碎, 加盐腌2秒.");
		TextView timer = (TextView) first.findViewById(R.id.tv_timer);
		assertEquals("00:02", timer.getText().toString());
		timer.performClick();
		// Runs posted tasks so the start note's window exists before it is looked up.
		ShadowLooper.idleMainLooper();
		assertEquals("已开始计时： “凉拌黄瓜” ", ((TextView) Food.popup(R.id.tv_recipeName)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.rpb_time).getVisibility());
		// A second start while the clock runs is refused with a toast and does not restart it.
		first.findViewById(R.id.iv_lock).performClick();
		assertEquals("该菜谱正在计时", ShadowToast.getTextOfLatestToast());
		Food.popup(R.id.bt_clockConfirm).performClick();
		RecipeClockTest.waitForClocks();
		assertEquals(View.INVISIBLE, first.findViewById(R.id.rpb_time).getVisibility());
		// After the countdown the label shows the step's full duration again, not zero.
		assertEquals("00:02", timer.getText().toString());

		// the note of its end leads back to the recipe page, in place of this one
		assertEquals("您的 “凉拌黄瓜” 计时已结束", ((TextView) Food.popup(R.id.tv_recipeName)).getText().toString());
		Food.popup(R.id.bt_clockConfirm).performClick();
		Intent back = startedIntent(RecipeDetailActivity.class);
		assertEquals("7", back.getStringExtra("recipeId"));
		assertTrue(landscape.isFinishing());
	}
}
