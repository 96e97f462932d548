/*
 * Follows one session on the recipe search screen, opened from the main screen's top-bar right
 * button: hot words, live tips while typing, cooking-level filters, keyword search with ENTER,
 * paging, opening a result and the search history. items turns any adapter view into strings,
 * using the name for Recipe items and String.valueOf for anything else, so tips, results, history
 * and hot words compare as plain lists. enter sends a full key press, and filter opens the type
 * popup, picks one option and confirms; both then let queued work run. The viewDelegate's
 * fragments show whether the pre-search part or the result part is on screen.
 */
package com.dalrerel.suqiaoqiao.food;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeSearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends TestSupport {

	private static List<String> items(AdapterView<?> list) {
		List<String> items = new ArrayList<String>();
		// Uses getCount, so every adapter item is listed, including rows that are not on screen.
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			items.add(item instanceof Recipe ? ((Recipe) item).getName() : String.valueOf(item));
		}
		return items;
	}

	private static void enter(View box) {
		// Sends both a down and an up ENTER event, as a physical key press would.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		settle();
	}

	private static void filter(RecipeSearchActivity search, int option) {
		search.findViewById(R.id.ll_searchType).performClick();
		settle();
		// The option and the confirm button sit in a popup window, outside the activity's view
		// tree, so they are reached through Food.popup.
		Food.popup(option).performClick();
		Food.popup(R.id.bt_confirm).performClick();
		settle();
	}

	@Test
	public void hotWordsTipsKeywordFilterPagingAndHistory() throws Exception {
		Start.launch().findViewById(R.id.tvBaseBarRight).performClick();
		RecipeSearchActivity search = started(RecipeSearchActivity.class);
		GridView hot = (GridView) search.findViewById(R.id.gv_hot);
		assertEquals(9, hot.getCount());
		assertTrue(search.viewDelegate.getPreSearchFragment().isVisible());
		assertTrue(search.viewDelegate.getSearchResultFragment().isHidden());

		// live tips while typing; a tip searches
		EditText box = (EditText) search.findViewById(R.id.et_content);
		box.setText("米");
		settle();
		AdapterView<?> tips = (AdapterView<?>) search.findViewById(R.id.lv_searchTips);
		assertEquals(Arrays.asList("柴火香米饭", "米饭"), items(tips));
		Food.tapRow(tips, 1);
		PullToRefreshGridView results = (PullToRefreshGridView) search.findViewById(R.id.gv_recipe);
		assertTrue(search.viewDelegate.getSearchResultFragment().isVisible());
		assertEquals(Arrays.asList("柴火香米饭"), items(results.getRefreshableView()));

		// by search type: 中等 has no rice; by keyword (ENTER) with 简单: the porridge
		filter(search, R.id.rg_cookLevel_2);
		assertEquals(View.VISIBLE, search.viewDelegate.getSearchResultFragment().getView().findViewById(R.id.tv_noResult).getVisibility());
		box.setText("粥");
		filter(search, R.id.rg_cookLevel_1);
		enter(box);
		assertEquals(Arrays.asList("八宝粥"), items(results.getRefreshableView()));
		// A single result fills less than a page, so pulling up finds no further page and shows
		// the last-item toast.
		pull(results, true);
		assertEquals(search.getString(R.string.isLastItem), ShadowToast.getTextOfLatestToast());
		Food.tapRow(results.getRefreshableView(), 0);
		assertEquals("5", startedIntent(RecipeDetailActivity.class).getStringExtra("recipeId"));

		// cancel: back to the history, newest first; a history entry searches again
		search.findViewById(R.id.tv_cancel).performClick();
		settle();
		AdapterView<?> history = (AdapterView<?>) search.findViewById(R.id.lv_history);
		// Only searches that actually ran are kept: typing 米 just fetched tips, while the tip 米饭
		// and the keyword 粥 both searched.
		assertEquals(Arrays.asList("粥", "米饭"), items(history));
		Food.tapRow(history, 1);
		// Tapping a history entry puts its text back in the box and searches with it.
		assertEquals("米饭", box.getText().toString());
		assertEquals(Arrays.asList("柴火香米饭"), items(results.getRefreshableView()));

		// a hot word searches too
		search.findViewById(R.id.tv_cancel).performClick();
		settle();
		// Reads the word before tapping, so the check does not depend on which hot words the
		// server returns.
		String word = (String) hot.getItemAtPosition(0);
		Food.tapRow(hot, 0);
		assertEquals(word, box.getText().toString());
		assertTrue(search.viewDelegate.getSearchResultFragment().isVisible());
	}
}
