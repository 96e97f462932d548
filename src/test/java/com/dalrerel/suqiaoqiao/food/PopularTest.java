package com.dalrerel.suqiaoqiao.food;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.activity.PopularActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PopularTest extends TestSupport {

	@Test
	public void popularPagesSearchAndLike() throws Exception {
		login();
		ListView feed = (ListView) Start.launch().findViewById(R.id.lv_foods).findViewById(android.R.id.list);
		feed.getChildAt(2 - feed.getFirstVisiblePosition()).findViewById(R.id.tv_popular).performClick();
		PopularActivity popular = started(PopularActivity.class);
		PullToRefreshGridView ptr = (PullToRefreshGridView) popular.findViewById(R.id.gv_recipe);
		GridView grid = ptr.getRefreshableView();
		assertEquals(10, grid.getCount());
		assertEquals("番茄牛腩", ((Recipe) grid.getItemAtPosition(0)).getName());
		pull(ptr, true);
		assertEquals(11, grid.getCount());
		pull(ptr, true);
		assertEquals(popular.getString(R.string.isLastItem), ShadowToast.getTextOfLatestToast());

		// the in-page search: an empty word is refused, a word finds its recipe
		popular.findViewById(R.id.tvBaseBarRight).performClick();
		assertEquals(View.VISIBLE, popular.findViewById(R.id.rl_search).getVisibility());
		EditText box = (EditText) popular.findViewById(R.id.et_content);
		box.requestFocus();
		shadowOf(popular).setCurrentFocus(box); // the host keeps the focus apart from the views
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals(popular.getString(R.string.pleaseInputContent), ShadowToast.getTextOfLatestToast());
		box.setText("鸡");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		settle();
		assertEquals(1, grid.getCount());
		assertEquals("香酥鸡翅", ((Recipe) grid.getItemAtPosition(0)).getName());

		// like it; cancelling the search reloads all from the server, which keeps the like
		((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_like)).performClick();
		settle();
		popular.findViewById(R.id.tv_cancel).performClick();
		settle();
		assertEquals(10, grid.getCount());
		assertEquals(View.VISIBLE, popular.findViewById(R.id.rl_title).getVisibility());
		for (int i = 0; i < grid.getCount(); i++) {
			Recipe recipe = (Recipe) grid.getItemAtPosition(i);
			assertEquals(recipe.getName(), "香酥鸡翅".equals(recipe.getName()), recipe.isLike());
			if (recipe.isLike()) {
				assertEquals(26, recipe.getLikeNumber());
				Food.tapRow(grid, i);
			}
		}
		assertEquals("3", startedIntent(RecipeDetailActivity.class).getStringExtra("recipeId"));
	}
}
