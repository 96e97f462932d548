/*
 * Covers the me tab's jobs against the backend. These are profile, level and growth records, and
 * profile and nickname edits. They also include settings pages and feedback, liked recipes, the
 * shopping list kept in the local database, missions and score, pushed messages, after-sale pages
 * and outlets, and device management. Each test begins with meTab, which logs in and keeps the
 * launcher controller in main for tests that switch tabs or pause and resume it. Results are read
 * back from the texts on screen, the intents started, and the server's or the local database's own
 * records, so a screen that only looks right does not pass.
 */
package com.dalrerel.suqiaoqiao.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.common.CommonActivity;
import com.dalrerel.suqiaoqiao.bean.RecipeList;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.me.activity.AboutUsActivity;
import com.dalrerel.suqiaoqiao.me.activity.BuyListActivity;
import com.dalrerel.suqiaoqiao.me.activity.DeviceManagerActivity;
import com.dalrerel.suqiaoqiao.me.activity.FeedbackActivity;
import com.dalrerel.suqiaoqiao.me.activity.HouseKeeperActivity;
import com.dalrerel.suqiaoqiao.me.activity.MapActivity;
import com.dalrerel.suqiaoqiao.me.activity.MeInfoActivity;
import com.dalrerel.suqiaoqiao.me.activity.MeMessageActivity;
import com.dalrerel.suqiaoqiao.me.activity.MeMessageDetailActivity;
import com.dalrerel.suqiaoqiao.me.activity.MissionActivity;
import com.dalrerel.suqiaoqiao.me.activity.MyLikeActivity;
import com.dalrerel.suqiaoqiao.me.activity.OutletsActivity;
import com.dalrerel.suqiaoqiao.me.activity.SettingActivity;
import com.dalrerel.suqiaoqiao.me.activity.UpdateUserNameActivity;
import com.dalrerel.suqiaoqiao.me.activity.WebViewActivity;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.DbUtils;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's jobs, each from the launcher with the seeded user logged in. */
public class MeJobsTest extends TestSupport {
	/**
	 * Filled by meTab; tests that switch tabs or pause the launcher reach it through this field.
	 */
	private ActivityController<MainActivity> main;

	/** Logs in, starts the launcher (keeping its controller) and taps the me tab. */
	private View meTab() {
		login();
		main = launcherOnTab(R.id.rb_me);
		return main.get().viewDelegate.meFragment.getView();
	}

	/**
	 * Pops the next intent the app asked to start. Each call consumes one, so a second call
	 * returns the following intent or null.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Finds a pull-to-refresh wrapper by id and unwraps the ListView inside it, which holds the
	 * adapter and the rows.
	 */
	private static ListView list(View view, int id) {
		return ((PullToRefreshAdapterViewBase<ListView>) view.findViewById(id)).getRefreshableView();
	}

	/**
	 * The server's current record of the seeded user, used to show that edits reached the server
	 * and not only the screen.
	 */
	private static JSONObject user() throws Exception {
		return (JSONObject) server("user/info?userId=" + USER_ID);
	}

	/** Drags a wheel picker up by the given rows, as a finger does. */
	private static void drag(View wheel, int rows) {
		// The touch starts at the wheel's middle and moves up a fifth of its height per row. For a
		// 500-pixel wheel and 2 rows, y is 250 and dy is 200, so the finger ends at 50.
		float y = wheel.getHeight() / 2f, dy = rows * wheel.getHeight() / 5f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y - dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y - dy, 0));
	}

	@Test
	public void meTabShowsTheProfileScoreLevelAndGrowthRecordsPageByPage() throws Exception {
		View me = meTab();
		List<String> texts = Start.texts(me);
		assertTrue(texts.toString(), texts.contains("巧巧") && texts.contains("当前星值:0"));
		ImageView level = me.findViewById(R.id.iv_level_icon);
		// The level icon is checked by the drawable resource it was made from; at a score of 0
		// this is the first level's icon.
		assertEquals(R.drawable.level_01, shadowOf(level.getDrawable()).getCreatedFromResId());
		ListView records = list(me, R.id.lv_me);
		// The adapter count less two is compared: one row plus ten records after the first page,
		// and one plus twelve after a pull. A further pull finds no more pages and only shows a
		// toast.
		assertEquals(1 + 10, records.getAdapter().getCount() - 2);
		assertEquals(PullToRefreshBase.State.REFRESHING, pull(me.findViewById(R.id.lv_me), true));
		assertEquals(1 + 12, records.getAdapter().getCount() - 2);
		assertEquals(PullToRefreshBase.State.REFRESHING, pull(me.findViewById(R.id.lv_me), true));
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void profileAndNicknameEditsAreKeptByTheServer() throws Exception {
		View me = meTab();
		me.findViewById(R.id.riv_mePhoto).performClick();
		MeInfoActivity info = started(MeInfoActivity.class);
		assertTrue(texts(info).containsAll(Arrays.asList("13800138000", "男", "1990-01-01", "广东省  广州市")));

		info.findViewById(R.id.ll_sex).performClick();
		// Choosing female is stored on the server as sex 0.
		popup().findViewById(R.id.rb_female).performClick();
		settle();
		info.findViewById(R.id.ll_birthday).performClick();
		settle();
		// Dragging the year wheel up two rows moves the seeded 1990 to 1992, while month and day
		// stay at 01.
		drag(popup().findViewById(R.id.tpv_year), 2);
		popup().findViewById(R.id.bt_save).performClick();
		settle();
		info.findViewById(R.id.ll_locationAddress).performClick();
		settle();
		// One row on each of the province and city wheels gives the place checked below. The
		// server keeps it joined by a dash, while the screen shows two spaces.
		drag(popup().findViewById(R.id.tpv_province), 1);
		drag(popup().findViewById(R.id.tpv_city), 1);
		popup().findViewById(R.id.bt_save).performClick();
		settle();
		info.findViewById(R.id.ll_headImg).performClick();
		popup().findViewById(R.id.bt_takePhoto).performClick();
		Intent camera = nextStarted();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result is delivered by hand with an 8 by 8 bitmap in the data extra. After
		// the upload, the server's headImgUrl points under NetUtils.IP plus file/.
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		settle();
		JSONObject user = user();
		assertEquals(0, user.getIntValue("sex"));
		assertEquals("1992-01-01", user.getString("birthday"));
		assertEquals("浙江省-宁波市", user.getString("address"));
		assertTrue(user.getString("headImgUrl"), user.getString("headImgUrl").startsWith(NetUtils.IP + "file/"));
		assertTrue(texts(info).toString(), texts(info).containsAll(Arrays.asList("女", "1992-01-01", "浙江省  宁波市")));

		info.findViewById(R.id.ll_nickName).performClick();
		UpdateUserNameActivity name = started(UpdateUserNameActivity.class);
		EditText nick = name.findViewById(R.id.et_content);
		// Each pair is a nickname and the toast that refuses it: an empty name, a two-character
		// name under the length rule, and a name with a space.
		for (String[] refused : new String[][] { { "", "请输入昵称" }, { "巧巧", "昵称长度为4-20个字符" }, { "巧巧 的厨房", "昵称只能包含中文、字母、数字和下划线" } }) {
			nick.setText(refused[0]);
			name.findViewById(R.id.bt_update).performClick();
			assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
		}
		// A five-character name with no space passes, the screen finishes, and the server keeps
		// the new name.
		nick.setText("巧巧的厨房");
		name.findViewById(R.id.bt_update).performClick();
		settle();
		assertTrue(name.isFinishing());
		assertEquals("巧巧的厨房", user().getString("nickName"));
	}

	/** The web view page the app started: its title and the shipped page it loads. */
	private static void assertPage(String title, String page) throws Exception {
		WebViewActivity web = started(WebViewActivity.class);
		assertTrue(texts(web).contains(title));
		assertEquals("file:///android_asset/" + page, shadowOf(web.viewDelegate.webView).getLastLoadedUrl());
		// AssetManager.open throws IOException for a missing asset, so this checks that the page
		// file ships as well as that its URL was loaded.
		web.getAssets().open(page).close();
	}

	@Test
	public void settingsSendFeedbackShowPagesRecommendAndCheckForUpdates() throws Exception {
		View me = meTab();
		me.findViewById(R.id.tv_setting).performClick();
		SettingActivity setting = started(SettingActivity.class);

		setting.findViewById(R.id.tv_feedback).performClick();
		FeedbackActivity feedback = started(FeedbackActivity.class);
		// An empty feedback is refused before anything is sent; afterwards the filled one is the
		// only record on the server.
		feedback.findViewById(R.id.bt_feedback).performClick();
		assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.et_content)).setText("希望多些粥的菜谱");
		((EditText) feedback.findViewById(R.id.feedback_name_et)).setText("巧巧");
		((EditText) feedback.findViewById(R.id.feedback_phone_et)).setText(USER_PHONE);
		feedback.findViewById(R.id.bt_feedback).performClick();
		settle();
		assertTrue(feedback.isFinishing());
		assertEquals(1, BackendServer.records().size());
		assertEquals("希望多些粥的菜谱", BackendServer.records().getJSONObject(0).getString("content"));

		setting.findViewById(R.id.tv_aboutus).performClick();
		AboutUsActivity about = started(AboutUsActivity.class);
		about.findViewById(R.id.tv_wechat).performClick();
		// The wechat row opens a CommonActivity rather than a web page.
		assertTrue(texts(started(CommonActivity.class)).contains("微信服务号"));
		about.findViewById(R.id.tv_agreement).performClick();
		assertPage("用户协议", "index.html");
		setting.findViewById(R.id.tv_agree).performClick();
		assertPage("用户使用协议", "agree.html");
		setting.findViewById(R.id.tv_private).performClick();
		assertPage("隐私协议", "private.html");

		setting.findViewById(R.id.tv_recommonded).performClick();
		// Sharing through the recommend popup earns score: the seeded user's score goes from 0 to
		// 10 on the server.
		popup().findViewById(R.id.command_sina_tv).performClick();
		settle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertEquals(10, user().getIntValue("score"));

		setting.findViewById(R.id.tv_updateApp).performClick();
		settle();
		// The update check answers in a dialog, whose texts are read from the latest dialog's
		// window.
		assertTrue(Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("软件无更新"));
	}

	@Test
	public void myLikesListOpenAndUnlike() throws Exception {
		meTab();
		// The like is made on the food tab's first recipe, so the like list then holds one recipe,
		// with id 1.
		main.get().findViewById(R.id.rb_food).performClick();
		settle();
		main.get().viewDelegate.getFoodMainFragment().getView().findViewById(R.id.cb_zan).performClick();
		settle();
		main.get().findViewById(R.id.rb_me).performClick();
		settle();
		main.get().viewDelegate.meFragment.getView().findViewById(R.id.tv_like).performClick();
		MyLikeActivity likes = started(MyLikeActivity.class);
		assertTrue(texts(likes).contains("柴火香米饭"));
		GridView grid = ((PullToRefreshBase<GridView>) likes.findViewById(R.id.gv_recipe)).getRefreshableView();
		// Tapping the first cell starts the recipe detail for recipe 1; the intent is checked
		// rather than the screen.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent detail = nextStarted();
		assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("recipeId"));
		// Unliking from the list removes the only row and shows the empty text, and the server's
		// like list drops to zero rows.
		grid.getChildAt(0).findViewById(R.id.cb_like).performClick();
		settle();
		assertEquals("已取消喜欢", ShadowToast.getTextOfLatestToast());
		assertTrue(texts(likes).contains("还没有喜欢的菜谱"));
		assertEquals(0, ((JSONObject) server("recipe/likeList?userId=" + USER_ID)).getIntValue("totalRow"));
	}

	@Test
	public void twoUnlikesBeforeTheFirstReplyRemoveBothRows() throws Exception {
		View me = meTab();
		// Both likes are made on the server before the list opens, so its first load shows two
		// cells.
		serverEnvelope("recipe/like", "userId=" + USER_ID + "&recipeId=1");
		serverEnvelope("recipe/like", "userId=" + USER_ID + "&recipeId=2");
		me.findViewById(R.id.tv_like).performClick();
		MyLikeActivity likes = started(MyLikeActivity.class);
		GridView grid = ((PullToRefreshBase<GridView>) likes.findViewById(R.id.gv_recipe)).getRefreshableView();
		assertEquals(2, grid.getChildCount());
		// Both unlikes are tapped before settle, so the second starts before the first reply
		// arrives; both rows must still be gone, not only the first.
		grid.getChildAt(0).findViewById(R.id.cb_like).performClick();
		grid.getChildAt(1).findViewById(R.id.cb_like).performClick();
		settle();
		assertTrue(texts(likes).contains("还没有喜欢的菜谱"));
	}

	@Test
	public void buyListChecksOffSharesAndClearsOnlyTheUsersIngredients() throws Exception {
		View me = meTab();
		// Rows are written directly into the app's local database. They are a recipe and its
		// ingredient for the logged-in user, plus an ingredient with user id 2002 and recipeListId
		// -1. The listing and the clear must both leave that last row alone.
		DbUtils db = DbUtils.create(main.get(), MyGloble.DB_APP);
		RecipeList recipe = new RecipeList();
		recipe.setRecipeId("2");
		recipe.setName("番茄牛腩");
		recipe.setUserId(USER_ID);
		db.save(recipe);
		db.save(ingredient("牛腩", recipe.getId(), USER_ID));
		db.save(ingredient("鸡翅", -1, "2002"));
		me.findViewById(R.id.tv_list).performClick();
		BuyListActivity buy = started(BuyListActivity.class);
		View ingredients = buy.getSupportFragmentManager().getFragments().get(0).getView();

		buy.findViewById(R.id.ll_addIngredient).performClick();
		// The add popup checks the name and then the weight, with one toast each, before it saves
		// anything.
		popup().findViewById(R.id.bt_confirmAdd).performClick();
		assertEquals("请输入食材名称", ShadowToast.getTextOfLatestToast());
		((EditText) popup().findViewById(R.id.et_name)).setText("大米");
		popup().findViewById(R.id.bt_confirmAdd).performClick();
		assertEquals("请输入食材分量", ShadowToast.getTextOfLatestToast());
		((EditText) popup().findViewById(R.id.et_weight)).setText("500克");
		popup().findViewById(R.id.bt_confirmAdd).performClick();
		settle();
		List<String> texts = Start.texts(ingredients);
		// Only the user's ingredients show, in order: the saved one at 300 g, then the one added
		// here; user 2002's row is absent.
		assertEquals("[牛腩, 300克, 技巧, 大米, 500克, 技巧]", texts.toString());

		ListView rows = ingredients.findViewById(R.id.lv_ingredients);
		// The skill button on the first row opens a popup whose text belongs to that row's
		// ingredient.
		rows.getChildAt(0).findViewById(R.id.bt_buySkill).performClick();
		assertTrue(((TextView) popup().findViewById(R.id.tv_content)).getText().toString().contains("肥瘦相间"));
		// Checking the ingredient off carries over to the recipe tab, whose recipe checkbox then
		// reads checked.
		rows.getChildAt(0).findViewById(R.id.cb_name).performClick();
		buy.findViewById(R.id.rb_recipe).performClick();
		settle();
		View recipes = buy.getSupportFragmentManager().getFragments().get(1).getView();
		assertTrue(((CheckBox) recipes.findViewById(R.id.cb_check)).isChecked());

		// Registers an app that resolves image sends, so the package manager has a target and the
		// send step goes on to a chooser.
		ResolveInfo share = new ResolveInfo();
		share.activityInfo = new ActivityInfo();
		share.activityInfo.packageName = "com.example.share";
		share.activityInfo.name = "ShareActivity";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), share);
		buy.findViewById(R.id.bt_send).performClick();
		settle();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a send intent that carries a stream extra, and the screenshot file at
		// MyGloble.SCREEEN_SHOT_IMAGE is not empty.
		assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(new File(MyGloble.SCREEEN_SHOT_IMAGE).length() > 0);

		// Clearing removes the user's recipes and ingredients from the database; user 2002's
		// ingredient is the only row left.
		buy.findViewById(R.id.tvBaseBarRight).performClick();
		assertTrue(texts(buy).contains("您没有食谱订单哦~"));
		List<Ingredient> left = db.findAll(Ingredient.class);
		assertEquals(1, left.size());
		assertEquals("2002", left.get(0).getUserId());
		assertEquals(0, db.findAll(RecipeList.class).size());
	}

	@Test
	public void buyListComesBackAfterARotation() throws Exception {
		meTab().findViewById(R.id.tv_list).performClick();
		ActivityController<BuyListActivity> buy = startedController(BuyListActivity.class);
		// recreate() runs the destroy-and-create path a rotation takes; the list screen must come
		// back showing its title.
		buy.recreate();
		settle();
		assertTrue(textsAsString(buy.get()), textsAsString(buy.get()).contains("购物清单"));
	}

	/**
	 * Builds an unsaved ingredient of 300 g; recipeListId links it to a saved recipe row, or holds
	 * -1 as in the other user's row above.
	 */
	private static Ingredient ingredient(String name, long recipeListId, String userId) {
		Ingredient ingredient = new Ingredient();
		ingredient.setName(name);
		ingredient.setWeight("300克");
		ingredient.setRecipeListId(recipeListId);
		ingredient.setUserId(userId);
		return ingredient;
	}

	@Test
	public void sharingFinishesAMissionAndRaisesScoreAndLevel() throws Exception {
		View me = meTab();
		// Five missions are finished on the server before the mission screen opens; the share
		// mission in row 3 is then done through the screen.
		for (int mission : new int[] { 2, 3, 5, 6, 7 }) {
			server("mission/finish?userId=" + USER_ID + "&missionNum=" + mission);
		}
		me.findViewById(R.id.tv_score).performClick();
		// The launcher is paused while the mission screen is on top and resumed after it finishes,
		// so the me tab reloads its score and level.
		main.pause();
		MissionActivity missions = started(MissionActivity.class);
		ListView list = missions.findViewById(R.id.mission_lv);
		// Row 3 is built directly from the adapter, so it is available even if the list has not
		// laid it out.
		View share = list.getAdapter().getView(3, null, list);
		assertTrue(Start.texts(share).contains("去分享"));
		share.findViewById(R.id.mission_btn).performClick();
		popup().findViewById(R.id.command_sina_tv).performClick();
		settle();
		settle();
		List<String> texts = texts(missions);
		// Five missions plus the share bring the score to 110; since 190 more are needed, the next
		// level starts at 300.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("当前星值:110", "成长等级:初级厨师", "还有190星值就是中级厨师啦~")));

		missions.finish();
		main.resume();
		settle();
		assertTrue(Start.texts(me).contains("当前星值:110"));
		assertEquals(R.drawable.level_02, shadowOf(((ImageView) me.findViewById(R.id.iv_level_icon)).getDrawable()).getCreatedFromResId());
		// Reaching the new level also shows a congratulation dialog, read from the latest dialog's
		// window.
		assertTrue(Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜获得初级厨师称号,巧巧为您准备了更多特权哦~"));
	}

	@Test
	public void pushedMessagesShowInTheListAndOpenTheirDetail() throws Exception {
		View me = meTab();
		String comment = "{\"themeId\":\"2\",\"themeType\":\"menu\",\"type\":\"comment\",\"title\":\"番茄牛腩\",\"userName\":\"小明\",\"img\":\"\",\"replyTime\":" + System.currentTimeMillis() + "}";
		// The same comment message is pushed twice. The message icon switches to its new-message
		// drawable, and the list shows a count of 2.
		JPushInterface.push(main.get(), comment);
		JPushInterface.push(main.get(), comment);
		settle();
		assertEquals(R.drawable.me_info_message2, shadowOf(((ImageView) me.findViewById(R.id.iv_msg)).getDrawable()).getCreatedFromResId());

		me.findViewById(R.id.iv_msg).performClick();
		MeMessageActivity messages = started(MeMessageActivity.class);
		assertTrue(texts(messages).containsAll(Arrays.asList("食谱“番茄牛腩”", "小明 评论了你的作品!", "2")));
		ListView list = messages.findViewById(R.id.lv_message);
		// Opening the detail shows the comment thread and marks the message read, so the count
		// disappears and SettingManager reports no new message.
		list.performItemClick(list.getChildAt(0), 0, 0);
		MeMessageDetailActivity detail = started(MeMessageDetailActivity.class);
		assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("消息详情", "巧巧：压力锅炖得很烂, 好吃!")));
		settle();
		assertFalse(texts(messages).contains("2"));
		assertEquals(0, new SettingManager(messages).isHaveNewMsg());

		// Deleting the only message leaves the list's empty text.
		list.getChildAt(0).findViewById(R.id.msg_delete_tv).performClick();
		assertTrue(texts(messages).contains("暂无消息"));
	}

	@Test
	public void houseKeeperServicePopupsManualsAndOutlets() throws Exception {
		View me = meTab();
		me.findViewById(R.id.tv_suporManager).performClick();
		HouseKeeperActivity keeper = started(HouseKeeperActivity.class);
		keeper.findViewById(R.id.tv_phone).performClick();
		// Each service row asks first in a popup. Only the phone confirm starts an activity, a
		// dial intent, while the QQ confirm starts none.
		assertTrue(Start.texts(popup()).contains("确定拨打售后服务热线吗？"));
		popup().findViewById(R.id.bt_confirm).performClick();
		assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
		keeper.findViewById(R.id.tv_qqService).performClick();
		assertTrue(Start.texts(popup()).contains("QQ在线客服"));
		popup().findViewById(R.id.bt_confirm).performClick();
		assertEquals(null, nextStarted());

		keeper.findViewById(R.id.rb_instructions).performClick();
		assertTrue(texts(keeper).contains("电压力锅使用说明"));
		assertFalse(texts(keeper).contains("服务网点"));
		// Each manual row opens its PDF by URL, with the space in the file name encoded as %20.
		keeper.findViewById(R.id.tv_xian100).performClick();
		assertTrue(nextStarted().getDataString().endsWith("CYSB50FS9Q-SM%20VER1.0.pdf"));
		keeper.findViewById(R.id.tv_dianyaliguo).performClick();
		assertTrue(nextStarted().getDataString().endsWith("CYSBXXFSW20Q-SM%20VER1.0.pdf"));
		keeper.findViewById(R.id.rb_afterSale).performClick();
		keeper.findViewById(R.id.tv_address).performClick();
		assertEquals(OutletsActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void outletsOfTheUsersCityAndTheirMarkersOnTheMap() throws Exception {
		View me = meTab();
		me.findViewById(R.id.tv_suporManager).performClick();
		started(HouseKeeperActivity.class).findViewById(R.id.tv_address).performClick();
		OutletsActivity outlets = started(OutletsActivity.class);
		List<String> texts = texts(outlets);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("售后网点(广州市)", "3", "2.越秀服务中心")));
		// Only outlets in the city from the user's profile are listed: three of them, and none
		// from another city.
		assertFalse(texts.toString().contains("深圳"));
		ListView list = list(outlets.getWindow().getDecorView(), R.id.lv_outlets);
		// The third row, position 2, opens the map screen titled with that outlet's name.
		list.performItemClick(list.getChildAt(2), 2, 0);
		MapActivity map = started(MapActivity.class);
		assertTrue(texts(map).contains("越秀服务中心"));
		MapView mapView = map.findViewById(R.id.mapview);
		// The names are sorted in a TreeSet so the check does not depend on marker order; the size
		// check then rules out duplicates that the set would hide.
		Set<String> names = new TreeSet<String>();
		for (Marker marker : mapView.getMap().getOverlays()) {
			names.add(marker.getExtraInfo().getString("name"));
		}
		assertEquals("[天河服务中心, 番禺服务中心, 越秀服务中心]", names.toString());
		assertEquals(3, mapView.getMap().getOverlays().size());
		mapView.getChildAt(1).performClick();
		assertTrue(texts(map).toString(), texts(map).contains("电话: 020-80000001"));
	}

	@Test
	public void deviceManagerListsRenamesAndDeletesTheUsersDevices() throws Exception {
		View me = meTab();
		// The device is registered with CloudStandIn under a product key, and its did is bound to
		// the user on the server, so the list opens with one device.
		String did = CloudStandIn.addDevice("a5ab10317f3d4cf688c01b19373b493a");
		// The device name is URL-encoded as UTF-8 because it travels in a query string.
		server("device/bind?userId=" + USER_ID + "&mac=02cc00000001&productKey=a5ab10317f3d4cf688c01b19373b493a&did=" + did
				+ "&deviceName=" + URLEncoder.encode("电饭煲", "UTF-8"));
		me.findViewById(R.id.tv_deviceManager).performClick();
		DeviceManagerActivity devices = started(DeviceManagerActivity.class);
		assertTrue(texts(devices).contains("电饭煲"));
		ListView list = devices.findViewById(R.id.lv_device);
		// In the rename popup an empty name is refused, and a new name is saved on the server as
		// the first device's deviceName.
		list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
		((EditText) popup().findViewById(R.id.et_deviceName)).setText("");
		popup().findViewById(R.id.bt_confirmUpdateName).performClick();
		assertEquals("名字不能为空!", ShadowToast.getTextOfLatestToast());
		((EditText) popup().findViewById(R.id.et_deviceName)).setText("厨房的饭煲");
		popup().findViewById(R.id.bt_confirmUpdateName).performClick();
		settle();
		assertTrue(texts(devices).contains("厨房的饭煲"));
		assertEquals("厨房的饭煲", ((JSONArray) server("device/list?userId=" + USER_ID)).getJSONObject(0).getString("deviceName"));
		// Deleting the only device removes it from the screen and leaves the server's device list
		// empty.
		list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
		settle();
		assertFalse(texts(devices).contains("厨房的饭煲"));
		assertEquals(0, ((JSONArray) server("device/list?userId=" + USER_ID)).size());
	}
}
