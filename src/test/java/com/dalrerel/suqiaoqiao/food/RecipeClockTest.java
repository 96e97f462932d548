package com.dalrerel.suqiaoqiao.food;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.application.MyApplication;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeSearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recipe 7's first step has a clock of two seconds. */
public class RecipeClockTest extends TestSupport {

	/**
	 * False both when the screen has no clock view and when the clock view is hidden.
	 */
	static boolean clockShown(Activity screen) {
		View clock = screen.findViewById(R.id.iv_clock);
		return clock != null && clock.isShown();
	}

	/** Waits (on the real clock the app's timers use) until no recipe clock runs. */
	static void waitForClocks() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// At most four rounds while a clock still runs. The extra settle after the loop lets the
		// end note be posted. The test fails if a clock is still running then.
		for (int i = 0; i < 4 && !app.getRecipeClocks().isEmpty(); i++) {
			settle();
		}
		settle();
		assertTrue(app.getRecipeClocks().isEmpty());
	}

	/** The screen, drawn as it is shown now, has step 1 of the recipe in view. */
	static void assertStepInView(RecipeDetailActivity detail) {
		ScrollView scroll = ((PullToRefreshScrollView) detail.findViewById(R.id.sv_recipe_detail)).getRefreshableView();
		View decor = detail.getWindow().getDecorView();
		// Draws the whole window once, so positions and scroll are those of the screen as shown.
		decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
		int y = 0;
		// Adds the tops from the step's text up to the scroll view's content, giving y in content
		// coordinates. For example, a top of 40 inside a block at 300 gives y = 340.
		for (View v = Food.withText(decor, "黄瓜拍碎, 加盐腌2秒."); v != scroll; v = (View) v.getParent()) {
			y += v.getTop();
		}
		// scrollY > 0 proves the page actually scrolled. The step must lie in the window [scrollY,
		// scrollY + height).
		assertTrue(scroll.getScrollY() + " " + y, scroll.getScrollY() > 0 && y >= scroll.getScrollY() && y < scroll.getScrollY() + scroll.getHeight());
	}

	@Test
	public void stepClockShowsOnEveryScreenAndPopsUpWhenItEnds() throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		// List position 9 is recipe 7, whose id comes back in the end note below.
		Food.tapRow((ListView) main.get().findViewById(R.id.lv_foods).findViewById(android.R.id.list), 9);
		// The feed is paused as it would be with the detail page opened over it.
		main.pause();
		ActivityController<RecipeDetailActivity> detail = startedController(RecipeDetailActivity.class);
		assertTrue(Food.withText(detail.get().getWindow().getDecorView(), "黄瓜拍碎, 加盐腌2秒.") != null);
		assertEquals("00:02", ((TextView) detail.get().findViewById(R.id.tv_cookTime)).getText().toString());

		// the step's clock starts: a note, the countdown, the clock on this screen; a second start is refused
		detail.get().findViewById(R.id.iv_lock).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("已开始计时： “凉拌黄瓜” ", ((TextView) Food.popup(R.id.tv_recipeName)).getText().toString());
		assertTrue(detail.get().findViewById(R.id.rpb_time).isShown());
		assertTrue(clockShown(detail.get()));
		detail.get().findViewById(R.id.iv_lock).performClick();
		assertEquals("该菜谱正在计时", ShadowToast.getTextOfLatestToast());
		Food.popup(R.id.bt_clockConfirm).performClick();

		// back on the feed, and on a screen opened now, the clock shows too
		detail.get().findViewById(R.id.iv_back).performClick();
		// The detail page is torn down, so the feed is in front again.
		detail.pause().stop().destroy();
		main.resume();
		assertTrue(clockShown(main.get()));
		main.get().findViewById(R.id.tvBaseBarRight).performClick();
		main.pause();
		// Started activities are only recorded, so the search screen is built from the intent the
		// feed sent.
		RecipeSearchActivity search = Robolectric.buildActivity(RecipeSearchActivity.class, startedIntent(RecipeSearchActivity.class)).setup().get();
		assertTrue(clockShown(search));

		// it ends: a note on the screen in front, the clock gone; the note leads back to the step
		waitForClocks();
		assertEquals("您的 “凉拌黄瓜” 计时已结束", ((TextView) Food.popup(R.id.tv_recipeName)).getText().toString());
		assertFalse(clockShown(search));
		Food.popup(R.id.bt_clockConfirm).performClick();
		Intent back = startedIntent(RecipeDetailActivity.class);
		assertEquals("7", back.getStringExtra("recipeId"));
		assertTrue(back.getBooleanExtra("isScrollToStep", false));
		RecipeDetailActivity again = start(RecipeDetailActivity.class, back);
		assertStepInView(again);

		// a clock that ends on its own recipe: the note scrolls this page to the step
		((PullToRefreshScrollView) again.findViewById(R.id.sv_recipe_detail)).getRefreshableView().scrollTo(0, 0);
		again.findViewById(R.id.iv_lock).performClick();
		Food.popup(R.id.bt_clockConfirm).performClick();
		waitForClocks();
		Food.popup(R.id.bt_clockConfirm).performClick();
		settle();
		assertStepInView(again);
		// The recipe is already in front, so the note scrolls it instead of opening another page.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
