/*
 * Drives the work-and-comment flow of one recipe from start to finish. It refreshes the recipe
 * detail screen, opens its single work, has an empty comment refused, and posts a comment and then
 * a reply. It then reopens the same work through the all-works grid. The reopened screen is
 * checked against what the server stored, so the second half relies on both posts of the first
 * half having settled. The comment list is read newest first.
 */
package com.dalrerel.suqiaoqiao.food;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.bean.Comment;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.food.activity.AllWorksActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.WorkCommentsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Recipe 1 has one work in the server's seed, with one comment. */
public class WorkCommentsTest extends TestSupport {

	/**
	 * Reads the shown text of a TextView on the work screen by id; a cast to TextView of any other
	 * view type throws ClassCastException.
	 */
	private static String text(WorkCommentsActivity work, int id) {
		return ((TextView) work.findViewById(id)).getText().toString();
	}

	@Test
	public void oneWorkItsCommentsAndAllWorks() throws Exception {
		login();
		RecipeDetailActivity detail = RecipeDetailTest.openFromFeed(2);
		// The works count and strip are checked only after this pull, so this refresh is what
		// fills them.
		pull((PullToRefreshScrollView) detail.findViewById(R.id.sv_recipe_detail), true);
		assertEquals("(1)", ((TextView) detail.findViewById(R.id.tv_worksCount)).getText().toString());
		((LinearLayout) detail.findViewById(R.id.hs_ll_works)).getChildAt(0).performClick();
		WorkCommentsActivity work = started(WorkCommentsActivity.class);
		assertEquals("第一次做就成功了", text(work, R.id.tv_content));
		assertEquals("评论(1)", text(work, R.id.tv_commontNum));
		ListView list = (ListView) work.findViewById(R.id.lv_comments);
		assertEquals("锅巴很香.", ((Comment) list.getItemAtPosition(0)).getContent());

		// an empty comment is refused; a comment, then a reply to the first comment
		EditText box = (EditText) work.findViewById(R.id.comment_content_et);
		// Sending with the box still empty is refused at once with a toast, so no settle is needed
		// before the toast is read.
		work.findViewById(R.id.tv_send).performClick();
		assertEquals("评论不能为空!", ShadowToast.getTextOfLatestToast());
		box.setText("看着就香");
		work.findViewById(R.id.tv_send).performClick();
		// The post must come back before the toast and the count are read; the count then rises
		// from one to two.
		settle();
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("评论(2)", text(work, R.id.tv_commontNum));
		// Tapping the second row turns the box into a reply: the hint names that row's author, and
		// the next send posts a reply rather than a new comment.
		Food.tapRow(list, 1);
		assertEquals("回复巧巧说:", box.getHint().toString());
		box.setText("多谢");
		work.findViewById(R.id.tv_send).performClick();
		settle();
		assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

		// all works of the recipe: the work opens with what the server now holds
		detail.findViewById(R.id.tv_allWorks).performClick();
		AllWorksActivity all = started(AllWorksActivity.class);
		GridView works = ((PullToRefreshGridView) all.findViewById(R.id.gv_works)).getRefreshableView();
		assertEquals(1, works.getCount());
		assertEquals("第一次做就成功了", ((Works) works.getItemAtPosition(0)).getContent());
		Food.tapRow(works, 0);
		WorkCommentsActivity again = started(WorkCommentsActivity.class);
		// The server now holds three entries, newest first: the reply at 0, the new comment at 1
		// and the seeded comment at 2.
		assertEquals("评论(3)", text(again, R.id.tv_commontNum));
		list = (ListView) again.findViewById(R.id.lv_comments);
		Comment reply = (Comment) list.getItemAtPosition(0);
		assertEquals("多谢", reply.getContent());
		assertEquals("reply", reply.getType());
		assertEquals("看着就香", ((Comment) list.getItemAtPosition(1)).getContent());
		assertEquals("锅巴很香.", ((Comment) list.getItemAtPosition(2)).getContent());
	}
}
