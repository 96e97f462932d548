/*
 * Goes from the home feed's category link to the list of all categories and opens one. It checks
 * the category's title and example text, which recipes are listed, and which recipe id each click
 * passes on. Liking a recipe shows a success toast, and after a fresh pull the reloaded row shows
 * the like as checked, with the count the server returns.
 */
package com.dalrerel.suqiaoqiao.food;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.food.activity.AllClassifyActivity;
import com.dalrerel.suqiaoqiao.food.activity.ClassifyResultActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClassifyTest extends TestSupport {

	@Test
	public void allCategoriesThenOneCategorysRecipes() throws Exception {
		login();
		ListView feed = (ListView) Start.launch().findViewById(R.id.lv_foods).findViewById(android.R.id.list);
		// getChildAt counts only visible rows, so adapter position 2 becomes a child index by
		// subtracting the first visible position: with first visible 0 it is child 2.
		feed.getChildAt(2 - feed.getFirstVisiblePosition()).findViewById(R.id.tv_classify).performClick();
		AllClassifyActivity all = started(AllClassifyActivity.class);
		Food.withText(all.getWindow().getDecorView(), "粤菜").performClick();
		ClassifyResultActivity classify = started(ClassifyResultActivity.class);
		View screen = classify.getWindow().getDecorView();
		assertEquals("粤菜", ((TextView) classify.findViewById(R.id.tvBaseBarTitle)).getText().toString());
		assertEquals("代表菜：白切鸡、烧鹅、清蒸鱼", ((TextView) classify.findViewById(R.id.tv_example)).getText().toString());

		// two recipes a row: 3 and 4, then 6 alone; the second of a row opens its own recipe
		View chicken = Food.withText(screen, "香酥鸡翅"), fish = Food.withText(screen, "清蒸鲈鱼");
		assertTrue(Food.withText(screen, "腊味煲仔饭") != null);
		// A recipe outside this category must not be listed.
		assertNull(Food.withText(screen, "八宝粥"));
		((View) fish.getParent()).performClick();
		assertEquals("4", startedIntent(RecipeDetailActivity.class).getStringExtra("recipeId"));
		((View) chicken.getParent()).performClick();
		assertEquals("3", startedIntent(RecipeDetailActivity.class).getStringExtra("recipeId"));

		// like the second of the first row; the server's list then says so
		((View) fish.getParent()).findViewById(R.id.cb_like2).performClick();
		settle();
		assertEquals(classify.getString(R.string.likeSuccess), ShadowToast.getTextOfLatestToast());
		pull((PullToRefreshListView) classify.findViewById(R.id.lv_recipe), false);
		// The row is looked up again after the pull rather than reused from before it.
		CheckBox like = (CheckBox) ((View) Food.withText(screen, "清蒸鲈鱼").getParent()).findViewById(R.id.cb_like2);
		assertTrue(like.isChecked());
		// The box's text is the like count the server now returns.
		assertEquals("31", like.getText().toString());
	}
}
