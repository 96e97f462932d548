/*
 * Opens a recipe's comments from its detail screen and checks paging, writing and replying against
 * the server. The comments list is a pull-to-refresh list whose adapter count includes two rows
 * that are not comments, so 12 rows mean ten comments and 13 mean eleven. A sent comment and a
 * reply both land at the top, and a fresh first page shows the server kept both.
 */
package com.dalrerel.suqiaoqiao.food;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.bean.Comment;
import com.dalrerel.suqiaoqiao.food.activity.RecipeCommentsActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Recipe 3 has eleven comments in the server's seed. */
public class CommentsTest extends TestSupport {

	/**
	 * Adapter position 0 is not a comment, so index 0 reads position 1.
	 */
	private static Comment item(ListView list, int index) {
		return (Comment) list.getItemAtPosition(index + 1);
	}

	@Test
	public void readPageByPageWriteAndReplyEmptyRefused() throws Exception {
		login();
		RecipeDetailActivity detail = RecipeDetailTest.openFromFeed(4);
		pull((PullToRefreshScrollView) detail.findViewById(R.id.sv_recipe_detail), true);
		assertEquals("(11)", ((TextView) detail.findViewById(R.id.tv_commentCount)).getText().toString());
		// The detail screen lists only three of the eleven comments.
		assertEquals(3, ((ListView) detail.findViewById(R.id.lv_comment)).getCount());
		detail.findViewById(R.id.tv_all_recipeComments).performClick();
		RecipeCommentsActivity comments = started(RecipeCommentsActivity.class);
		PullToRefreshListView ptr = (PullToRefreshListView) comments.findViewById(R.id.lv_comment);
		ListView list = ptr.getRefreshableView();

		// ten a page; the next page on pull-up, then no more
		assertEquals(12, list.getCount());
		assertEquals("第11次做, 很脆.", item(list, 0).getContent());
		pull(ptr, true);
		assertEquals(13, list.getCount());
		// Index 10 is the eleventh and oldest comment, the only one on page two.
		assertEquals("第1次做, 很脆.", item(list, 10).getContent());
		pull(ptr, true);
		// A further pull finds nothing more and shows the last-item toast.
		assertEquals(comments.getString(R.string.isLastItem), ShadowToast.getTextOfLatestToast());

		// an empty comment is refused; a comment and a reply go to the top
		EditText box = (EditText) comments.findViewById(R.id.comment_content_et);
		comments.findViewById(R.id.tv_send).performClick();
		settle();
		assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
		// The refused empty comment leaves the count at 13.
		assertEquals(13, list.getCount());
		box.setText("外酥里嫩");
		comments.findViewById(R.id.tv_send).performClick();
		settle();
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("外酥里嫩", item(list, 0).getContent());
		// Tapping row 2 turns the box into a reply to that comment's author, as the hint shows.
		Food.tapRow(list, 2);
		assertEquals("回复小厨:", box.getHint().toString());
		box.setText("同感");
		comments.findViewById(R.id.tv_send).performClick();
		settle();
		assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
		// After sending, the hint goes back to the plain comment prompt.
		assertEquals("写评论", box.getHint().toString());

		// the server holds both: a fresh first page starts with them
		pull(ptr, false);
		// A fresh pull returns to the first page of ten, so the count is 12 again.
		assertEquals(12, list.getCount());
		Comment reply = item(list, 0);
		assertEquals("同感", reply.getContent());
		assertEquals("reply", reply.getType());
		assertEquals("小厨", reply.getCommentUserName());
		assertEquals("巧巧", reply.getUserName());
		assertEquals("外酥里嫩", item(list, 1).getContent());
		// The view at adapter position 1 is the reply, shown as an author prefix followed by its
		// content; this text uses a full-width colon, unlike the hint.
		assertEquals("回复小厨：同感", ((TextView) list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.tv_content)).getText().toString());
	}
}
