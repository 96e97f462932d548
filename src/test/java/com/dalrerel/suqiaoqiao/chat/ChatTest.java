/*
 * Exercises the customer-service chat reached from the housekeeper screen, using Robolectric to
 * tap rows, build the activities the app starts and inspect the dialogs it shows. Each test opens
 * the chat through openChat, then plays the agent's side through AssistanceEngine (replies,
 * screen-share and rating requests, stopping) or the user's side, and checks both the chat list
 * and the ordered log AssistanceEngine.received. The prompt helper empties the queue of pending
 * starts and builds only the newest DialogActivity, so it must be called right after the action
 * that asks for a prompt.
 */
package com.dalrerel.suqiaoqiao.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.cchelper.DialogActivity;
import com.dalrerel.suqiaoqiao.me.activity.HouseKeeperActivity;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.im.ChatActivity;
import com.zalnolio.cchelper.im.utils.ItemLeftText;
import com.zalnolio.cchelper.im.utils.ItemRightText;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.smartsdk.AssistanceEngine;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer-service chat and remote assistance, from the housekeeper screen's 远程协助 row. */
public class ChatTest extends TestSupport {

	/**
	 * Runs before each test because received is static: without clearing it, exact-list checks
	 * such as [connect, stop] would also see entries left by earlier tests.
	 */
	@Before
	public void resetService() {
		AssistanceEngine.received.clear();
		// The connect prompt names this agent, which the first test expects to read as 已为您接通客服
		// 8001.
		AssistanceEngine.providerName = "8001";
	}

	/** Taps the 远程协助 row and builds the chat screen the app starts. */
	private static ChatActivity openChat(HouseKeeperActivity houseKeeper) {
		// The row's click is what asks for ChatActivity, so the chat opens only through this tap.
		houseKeeper.findViewById(R.id.cchelper_llt).performClick();
		return started(ChatActivity.class);
	}

	/**
	 * Starts the housekeeper screen directly with an empty intent, skipping the launcher route
	 * that the first test takes.
	 */
	private static HouseKeeperActivity houseKeeper() {
		return start(HouseKeeperActivity.class, new Intent());
	}

	/** The prompt screen the app asked for last (earlier ones were replaced by it), built. */
	private static DialogActivity prompt(int type) {
		// Robolectric hands out pending starts newest first, so this is the latest request; the
		// loop below removes the older ones, and later calls then see only starts made after this
		// point.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The empty body is intended: each call removes one pending start until none are left.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		// Fails if the newest start is not a prompt, for example when the app opened another
		// screen after asking for one.
		assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
		// The prompt kind travels as the int extra "type"; a start without it reads -1.
		assertEquals(type, intent.getIntExtra("type", -1));
		// Building the activity is what shows its dialog, which callers then reach through
		// ShadowDialog.getLatestDialog.
		return start(DialogActivity.class, intent);
	}

	/**
	 * Messages are rows of this ListView; getCount counts every message, laid out or not.
	 */
	private static ListView list(ChatActivity chat) {
		return (ListView) chat.findViewById(R.id.list);
	}

	/**
	 * getChildAt sees only laid-out rows, so this is the newest message while all rows fit on
	 * screen.
	 */
	private static View lastRow(ChatActivity chat) {
		ListView list = list(chat);
		return list.getChildAt(list.getChildCount() - 1);
	}

	@Test
	public void theChatOpensWithItsGreetingAndHistoryAndAnAgentTakesTheSession() throws Exception {
		// an earlier session in the chat history: a voice message and a question
		DBManager.getInstance().init(RuntimeEnvironment.getApplication());
		// Registers the message class with the database before any save, so the rows below can be
		// stored and read back by the chat screen.
		DBManager.getInstance().setDBConfig(CCChatMessage.class);
		// One text message and one voice message; the voice one has no text, so only the text one
		// can be found by its words.
		for (CCChatMessage.Type type : new CCChatMessage.Type[] {CCChatMessage.Type.TXT, CCChatMessage.Type.VOICE}) {
			CCChatMessage earlier = new CCChatMessage();
			// The type's name serves as the id, which keeps the two ids distinct.
			earlier.setId(type.name());
			earlier.setMsgType(type);
			earlier.setUserType(CCChatMessage.UserType.SEND);
			earlier.setMessageStatus(CCChatMessage.Status.SUCCESS);
			earlier.setMessageText(type == CCChatMessage.Type.TXT ? "上次的问题" : null);
			// An hour (3,600,000 ms) before now, so both messages belong to an earlier session.
			earlier.setMessageTime(System.currentTimeMillis() - 3600000);
			DBManager.getInstance().getDBProxy().save(earlier);
		}

		// Reaches the chat the way a user does: launcher, the me tab, the housekeeper row, then
		// the 远程协助 row; settle lets the tab switch finish so that meFragment has a view.
		MainActivity main = (MainActivity) Start.launch();
		main.findViewById(R.id.rb_me).performClick();
		settle();
		main.viewDelegate.meFragment.getView().findViewById(R.id.tv_suporManager).performClick();
		ChatActivity chat = openChat(started(HouseKeeperActivity.class));

		List<String> texts = texts(chat);
		assertTrue(texts.toString(), texts.contains("智能客服"));
		List<String> rows = Start.texts(list(chat));
		// Worked count: two history messages, the greeting and the input hint make the 4 rows
		// checked below.
		int history = rows.indexOf("上次的问题"), greeting = rows.indexOf("小助手客服为你服务，有问题尽管提问哦~~");
		assertTrue(rows.toString(), history >= 0 && greeting > history);
		assertEquals(4, list(chat).getCount());
		assertTrue(Start.texts(lastRow(chat)).get(0).startsWith("在下方输入您的问题"));
		// Opening the chat sends only connect, before any message.
		assertEquals(Arrays.asList("connect"), AssistanceEngine.received);

		// Building the connect-success prompt shows the dialog that names the agent set in
		// resetService.
		prompt(DialogActivity.ConnectSuccess);
		assertTrue(Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已为您接通客服 8001"));
	}

	@Test
	public void aMessageIsSentAndConfirmedButAnEmptyOneIsNot() {
		ChatActivity chat = openChat(houseKeeper());
		EditText input = (EditText) chat.findViewById(R.id.chat_input);
		// An empty send adds nothing: the count stays at 2, the greeting and the hint.
		chat.findViewById(R.id.send_chat).performClick();
		settle();
		assertEquals(2, list(chat).getCount());

		input.setText("锅盖打不开");
		chat.findViewById(R.id.send_chat).performClick();
		settle();
		// A real send clears the input and is logged after connect as chat=<text>.
		assertEquals("", input.getText().toString());
		assertEquals(Arrays.asList("connect", "chat=锅盖打不开"), AssistanceEngine.received);
		View row = lastRow(chat);
		// The user's own messages appear as right-side rows.
		assertTrue(row instanceof ItemRightText);
		assertTrue(Start.texts(row).contains("锅盖打不开"));
		// confirmed: neither the sending spinner nor the failed mark
		assertEquals(View.GONE, row.findViewById(R.id.cc_msg_status_sending).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.cc_msg_status_faild).getVisibility());
	}

	@Test
	public void anAgentsReplyShowsInTheChat() {
		ChatActivity chat = openChat(houseKeeper());
		// The agent's reply appears as a left-side row, taking the count from 2 to 3.
		AssistanceEngine.agentReply("请检查密封圈");
		settle();
		View row = lastRow(chat);
		assertTrue(row instanceof ItemLeftText);
		assertTrue(Start.texts(row).contains("请检查密封圈"));
		assertEquals(3, list(chat).getCount());
	}

	@Test
	public void screenShareAndRatingRequestsAreAnsweredOnThePromptScreen() {
		openChat(houseKeeper());
		AssistanceEngine.agentRequestsDesktop();
		settle();
		// The share request is answered on a prompt screen; the positive button accepts it and
		// logs desktop=true.
		DialogActivity share = prompt(DialogActivity.ShareScreen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(Start.texts(dialog.getWindow().getDecorView()).contains("远程协助"));
		dialog.findViewById(R.id.cc_positiveButton).performClick();
		settle();
		// Answering closes the prompt screen.
		assertTrue(share.isFinishing());

		AssistanceEngine.agentRequestsRating();
		settle();
		// The rating prompt shows star bars in an AlertDialog; 4 stars are confirmed with its
		// positive button.
		DialogActivity rating = prompt(DialogActivity.RatingStar);
		AlertDialog stars = (AlertDialog) ShadowDialog.getLatestDialog();
		((RatingBar) stars.findViewById(R.id.cc_ratingBar)).setRating(4);
		stars.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the 10 s timeout of the rating prompt sends no second score
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		// The order in received is connect, then the share answer, then one score.
		assertTrue(rating.isFinishing());
		assertEquals(Arrays.asList("connect", "desktop=true", "rating=4"), AssistanceEngine.received);
	}

	@Test
	public void theUserOrTheAgentStopsTheSession() {
		HouseKeeperActivity houseKeeper = houseKeeper();
		ChatActivity chat = openChat(houseKeeper);
		// Back closes the chat but keeps the session running: no stop is sent.
		chat.onBackPressed();
		assertTrue(chat.isFinishing());
		assertFalse(AssistanceEngine.received.contains("stop"));

		// back on the row while the session runs: asked whether to stop it
		chat = openChat(houseKeeper);
		// Tapping the row again while the session runs asks through an Exit prompt; there its
		// negative button is the one that stops.
		prompt(DialogActivity.Exit);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertEquals(Arrays.asList("connect", "stop"), AssistanceEngine.received);
		assertTrue(chat.isFinishing());

		chat = openChat(houseKeeper);
		// A stop from the agent's side also closes the chat screen.
		AssistanceEngine.agentStops();
		settle();
		assertTrue(chat.isFinishing());
	}
}
