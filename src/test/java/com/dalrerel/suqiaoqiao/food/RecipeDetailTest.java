/*
 * Exercises the recipe detail screen in three starting states: logged in with one bound rice
 * cooker, logged out, and logged in with two cookers. openFromFeed launches the app, taps a feed
 * row and returns the detail activity that the tap started; LandscapeTest and ShowWorkTest reuse
 * it. The first test covers portions, the shopping list kept in the local database, liking,
 * cooking and sharing. The second checks that actions needing an account open the login screen and
 * that an unknown recipe id closes the screen. The third flicks the device picker.
 */
package com.dalrerel.suqiaoqiao.food;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerOptionActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeCommentsActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.xpgUtils.Configs;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.DbUtils;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecipeDetailTest extends TestSupport {

	/** Opens the feed's recipe at this list index (2 is the first recipe) as the user taps it. */
	static RecipeDetailActivity openFromFeed(int index) throws Exception {
		ListView feed = (ListView) Start.launch().findViewById(R.id.lv_foods).findViewById(android.R.id.list);
		// The pull-to-refresh header takes list position 0, ahead of the advert and bar rows, so
		// index 2 taps position 3, the first recipe.
		Food.tapRow(feed, index + 1);
		return started(RecipeDetailActivity.class);
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Walks only the grid's child views, so it lists the rows that are laid out; each entry is a
	 * name followed directly by its weight, such as 大米 then 600克.
	 */
	private static List<String> materials(AdapterView<?> grid) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			texts.add(text(grid.getChildAt(i), R.id.tv_materialName) + text(grid.getChildAt(i), R.id.tv_materialWeight));
		}
		return texts;
	}

	@Test
	public void introPortionsStepsLikeBuyListCookingAndShare() throws Exception {
		login();
		// Binds one rice cooker to the logged-in user so the cook button below has a device to
		// open.
		String did = CloudStandIn.addDevice(Configs.RICE_COOKER_PRODUCT_KEY);
		CloudStandIn.bind(USER_ID, did);
		RecipeDetailActivity detail = openFromFeed(2);
		View screen = detail.getWindow().getDecorView();
		assertEquals("柴火香米饭", text(screen, R.id.tv_recipeName));
		assertEquals("45分钟", text(screen, R.id.tv_time));
		assertEquals("清淡", text(screen, R.id.tv_taste));
		assertEquals("简单", text(screen, R.id.tv_degree));
		assertTrue(Food.withText(screen, "大米淘洗两遍, 浸泡20分钟.") != null);
		assertTrue(Food.withText(screen, "放入电饭煲, 选择柴火饭开始烹饪.") != null);

		// two portions double the ingredients, and the buy list gets them so
		detail.findViewById(R.id.iv_add).performClick();
		settle();
		assertEquals("2", text(screen, R.id.tv_count));
		assertEquals("[大米600克]", materials((AdapterView<?>) detail.findViewById(R.id.gv_mainMaterials)).toString());
		assertEquals("[清水900毫升]", materials((AdapterView<?>) detail.findViewById(R.id.gv_materials)).toString());
		detail.findViewById(R.id.add_shopping_tv).performClick();
		assertEquals("已加入购物清单", ShadowToast.getTextOfLatestToast());
		List<String> bought = new ArrayList<String>();
		// Reads the shopping list straight from the app's local database, so the stored weights
		// are checked, not only the screen.
		for (Ingredient ingredient : DbUtils.create(RuntimeEnvironment.getApplication(), MyGloble.DB_APP).findAll(Ingredient.class)) {
			bought.add(ingredient.getName() + ingredient.getWeight());
		}
		assertEquals("[大米600克, 清水900毫升]", bought.toString());

		// like: the server keeps it, a new look at the recipe shows it
		detail.findViewById(R.id.cb_like).performClick();
		settle();
		assertEquals(detail.getString(R.string.likeSuccess), ShadowToast.getTextOfLatestToast());
		// The count in the checkbox text goes from 12 to 13, matching the counts FeedTest sees.
		assertEquals("喜欢(13)", text(screen, R.id.cb_like));
		// A new detail screen for the same id loads the recipe again, so a checked box shows that
		// the like was kept, not just toggled on this screen.
		RecipeDetailActivity again = start(RecipeDetailActivity.class, new Intent().putExtra("recipeId", "1"));
		assertTrue(((CheckBox) again.findViewById(R.id.cb_like)).isChecked());

		// go cooking: the bound rice cooker's option screen opens with this recipe
		TextView cook = (TextView) detail.findViewById(R.id.detail_cooking_btn);
		assertEquals("去烹饪", cook.getText().toString());
		assertTrue(cook.isEnabled());
		cook.performClick();
		Intent option = startedIntent(RiceCookerOptionActivity.class);
		assertEquals("1", option.getStringExtra("recipeId"));
		assertEquals("精华煮", ((Function) option.getSerializableExtra("function")).getName());
		RiceCookerOptionActivity cooking = start(RiceCookerOptionActivity.class, option);
		assertEquals("柴火香米饭", text(cooking.getWindow().getDecorView(), R.id.tvBaseBarTitle));

		// share to QQ: the share goes out and its answer comes back to the recipe
		System.setProperty("standin.share", "cancel");
		try {
			detail.findViewById(R.id.tv_share).performClick();
			Food.popup(R.id.command_qq_tv).performClick();
			settle();
			assertEquals(detail.getString(R.string.share_canceled), ShadowToast.getTextOfLatestToast());
		} finally {
			System.clearProperty("standin.share");
		}
	}

	@Test
	public void loggedOutAsksToLogInOnePortionAtLeastMissingRecipeCloses() throws Exception {
		RecipeDetailActivity detail = openFromFeed(2);
		// Minus at one portion leaves the count at one, so it never drops below one.
		detail.findViewById(R.id.iv_minus).performClick();
		assertEquals("1", text(detail.getWindow().getDecorView(), R.id.tv_count));
		CheckBox like = (CheckBox) detail.findViewById(R.id.cb_like);
		like.performClick();
		// When logged out, tapping like leaves the box unchecked and opens the login screen.
		assertFalse(like.isChecked());
		startedIntent(LoginActivity.class);
		detail.findViewById(R.id.add_shopping_tv).performClick();
		startedIntent(LoginActivity.class);
		pull((PullToRefreshScrollView) detail.findViewById(R.id.sv_recipe_detail), true);
		detail.findViewById(R.id.ll_showWorks).performClick();
		startedIntent(LoginActivity.class);
		detail.findViewById(R.id.ll_comment).performClick();
		// Comments can be opened while logged out; only sending one asks for a login.
		RecipeCommentsActivity comments = started(RecipeCommentsActivity.class);
		comments.findViewById(R.id.tv_send).performClick();
		startedIntent(LoginActivity.class);

		// For an id that has no recipe, the screen shows a failure toast and finishes.
		RecipeDetailActivity missing = start(RecipeDetailActivity.class, new Intent().putExtra("recipeId", "99"));
		assertEquals("获取菜谱失败", ShadowToast.getTextOfLatestToast());
		assertTrue(missing.isFinishing());
	}

	@Test
	public void twoCookersForTheRecipeAskWhichOne() throws Exception {
		login();
		CloudStandIn.bind(USER_ID, CloudStandIn.addDevice(Configs.RICE_8013A_COOKER_PRODUCT_KEY));
		CloudStandIn.bind(USER_ID, CloudStandIn.addDevice(Configs.RICE_COOKER_PRODUCT_KEY));
		RecipeDetailActivity detail = openFromFeed(2);
		detail.findViewById(R.id.detail_cooking_btn).performClick();
		settle();
		// the picker lists the recipe's first cooker first; a flick up chooses the second
		View picker = Food.popup(R.id.device_pk);
		// All three events share the down time t, and their event times are 50 ms apart.
		long t = SystemClock.uptimeMillis();
		float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Drags 300 pixels up from the picker's centre and lifts at that same point, which ends
		// the flick.
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 300, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 300, 0));
		Food.popup(R.id.device_sure_btn).performClick();
		// Confirming opens the option screen for recipe 1, the recipe opened from the feed.
		assertEquals("1", startedIntent(RiceCookerOptionActivity.class).getStringExtra("recipeId"));
	}
}
