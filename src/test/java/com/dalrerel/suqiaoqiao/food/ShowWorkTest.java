/*
 * Follows a logged-in user posting a photo of recipe 1. The path runs from the detail page's
 * show-works entry through the camera, the watermark screen and the publish screen, and ends at
 * the recipe's works list. No camera runs: the captured ACTION_IMAGE_CAPTURE intent is answered
 * through the shadow activity with a 40 × 40 bitmap in the data extra. Share and publish results
 * are read back from BackendServer.records(), a JSON array of what the server received, so
 * requests are checked and not only toasts.
 */
package com.dalrerel.suqiaoqiao.food;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.food.activity.AddWaterMarkActivity;
import com.dalrerel.suqiaoqiao.food.activity.AllWorksActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.ShowWorkActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowWorkTest extends TestSupport {

	@Test
	public void photoWatermarkShareAndPublishThenAmongTheRecipesWorks() throws Exception {
		login();
		RecipeDetailActivity detail = RecipeDetailTest.openFromFeed(2);
		pull((PullToRefreshScrollView) detail.findViewById(R.id.sv_recipe_detail), true);
		detail.findViewById(R.id.ll_showWorks).performClick();
		// Take-photo is offered in a popup window, so Food.popup reaches it.
		Food.popup(R.id.bt_takePhoto).performClick();

		// the camera's photo under a watermark, then on to publishing
		AddWaterMarkActivity mark = started(AddWaterMarkActivity.class);
		ShadowActivity.IntentForResult camera = shadowOf(mark).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Answers the capture as RESULT_OK; the photo view then has a background set, which the
		// next assertion checks.
		shadowOf(mark).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
		ImageView photo = (ImageView) mark.findViewById(R.id.riv_recipe);
		assertTrue(photo.getBackground() != null);
		mark.findViewById(R.id.iv_addWater_lunch).performClick();
		// The watermark is identified by the resource its drawable was created from, since the
		// drawn image cannot be compared by value.
		assertEquals(R.drawable.food_watermark_lunch, shadowOf(photo.getDrawable()).getCreatedFromResId());
		mark.findViewById(R.id.tvBaseBarRight).performClick();
		settle();
		ShowWorkActivity show = started(ShowWorkActivity.class);
		((EditText) show.findViewById(R.id.et_content)).setText("第一次就成功");

		// share to QQ: the server records the share
		show.findViewById(R.id.iv_qq).performClick();
		settle();
		// Takes the newest record, which should be the QQ share just sent.
		JSONObject share = BackendServer.records().getJSONObject(BackendServer.records().size() - 1);
		assertEquals("share", share.getString("kind"));
		assertEquals("qq", share.getString("shareWay"));
		assertEquals("第一次就成功", share.getString("content"));
		// themeId is the recipe's id, 1 for the feed's first recipe.
		assertEquals("1", share.getString("themeId"));
		show.findViewById(R.id.iv_weibo).performClick();
		settle();
		// Counts every record whose share way is microblog rather than taking the last one, so the
		// Weibo tap must have sent exactly one share.
		int weibo = 0;
		for (int i = 0; i < BackendServer.records().size(); i++) {
			weibo += "microblog".equals(BackendServer.records().getJSONObject(i).getString("shareWay")) ? 1 : 0;
		}
		assertEquals(1, weibo);

		// publish: both screens close, the work is the recipe's newest
		show.findViewById(R.id.bt_show).performClick();
		settle();
		assertEquals(show.getString(R.string.showWorkSuccess), ShadowToast.getTextOfLatestToast());
		assertTrue(show.isFinishing());
		// Publishing also finishes the watermark screen behind it, which leaves the detail page in
		// front.
		assertTrue(mark.isFinishing());
		detail.findViewById(R.id.tv_allWorks).performClick();
		AllWorksActivity all = started(AllWorksActivity.class);
		GridView works = ((PullToRefreshGridView) all.findViewById(R.id.gv_works)).getRefreshableView();
		// Two works: the one just published at position 0 and one that was already there.
		assertEquals(2, works.getCount());
		Works mine = (Works) works.getItemAtPosition(0);
		assertEquals("第一次就成功", mine.getContent());
		assertEquals("巧巧", mine.getUserName());
	}
}
