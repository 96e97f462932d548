package com.dalrerel.suqiaoqiao.food;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.TodayEatActivity;
import com.dalrerel.suqiaoqiao.me.activity.WebViewActivity;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedTest extends TestSupport {

	/**
	 * Finds the advert image by its tag among the pages the pager has laid out. An advert whose
	 * page is not attached fails here, not later.
	 */
	private static View advert(ViewPager pager, String link) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View image = pager.getChildAt(i).findViewById(R.id.iv_commandRecipe);
			if (link.equals(image.getTag())) {
				return image;
			}
		}
		throw new AssertionError("no advert " + link);
	}

	/**
	 * List children are counted from the first visible row, so adapter position minus first
	 * visible position gives the child. This only works for a row that is on screen; otherwise the
	 * child is null.
	 */
	private static CheckBox like(ListView list, int position) {
		return (CheckBox) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.cb_zan);
	}

	@Test
	public void pagesAdvertsLikesFloatingBarAndOpenRecipe() throws Exception {
		login();
		MainActivity main = (MainActivity) Start.launch();
		PullToRefreshListView ptr = (PullToRefreshListView) main.findViewById(R.id.lv_foods);
		ListView list = ptr.getRefreshableView();
		// pull header, advert row, bar row, the first page's ten recipes, pull footer
		assertEquals(14, list.getCount());
		// Position 0 is the pull header, 1 the advert row and 2 the bar row, so 3 is the first
		// recipe.
		assertEquals("柴火香米饭", ((Recipe) list.getItemAtPosition(3)).getName());

		// the advert pager: two adverts (and a copy at each end); a recipe link or a web link
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
		assertEquals(4, pager.getAdapter().getCount());
		// The indicator has one dot per real advert, so the end copies add none.
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.rg_navigation)).getChildCount());
		advert(pager, "#recipe#2").performClick();
		assertEquals("2", startedIntent(RecipeDetailActivity.class).getStringExtra("recipeId"));
		advert(pager, NetUtils.IP + "about.html").performClick();
		assertEquals(NetUtils.IP + "about.html", startedIntent(WebViewActivity.class).getStringExtra("url"));

		// like the first recipe: the server's first page then has it liked; then unlike
		like(list, 3).performClick();
		settle();
		assertEquals(main.getString(R.string.likeSuccess), ShadowToast.getTextOfLatestToast());
		// Refreshes from the server, so the checked state and count below come from the server's
		// page, not from the click.
		pull(ptr, false);
		assertTrue(like(list, 3).isChecked());
		assertEquals("13", like(list, 3).getText().toString());
		like(list, 3).performClick();
		settle();
		assertEquals(main.getString(R.string.nolikeSuccess), ShadowToast.getTextOfLatestToast());
		// After the unlike the count is one below the 13 shown after the like.
		assertEquals(12, ((Recipe) list.getItemAtPosition(3)).getLikeNumber());

		// the bar row opens nothing, the first recipe row opens recipe 1
		Food.tapRow(list, 2);
		assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
		Food.tapRow(list, 3);
		assertEquals("1", startedIntent(RecipeDetailActivity.class).getStringExtra("recipeId"));

		// pull up: the next page, and the floating bar once the bar row has gone; again: no more
		assertEquals(View.INVISIBLE, main.findViewById(R.id.bar_foods2).getVisibility());
		pull(ptr, true);
		// The second page adds one recipe: 14 + 1 = 15. It sits at position 3 + 10 = 13, after the
		// first page's ten.
		assertEquals(15, list.getCount());
		assertEquals("紫菜蛋花汤", ((Recipe) list.getItemAtPosition(13)).getName());
		assertEquals(View.VISIBLE, main.findViewById(R.id.bar_foods2).getVisibility());
		// The third page is empty, so a toast says there are no more.
		pull(ptr, true);
		assertEquals(main.getString(R.string.isLastItem), ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.bar_foods2).findViewById(R.id.tv_eatWhat).performClick();
		startedIntent(TodayEatActivity.class);
	}
}
