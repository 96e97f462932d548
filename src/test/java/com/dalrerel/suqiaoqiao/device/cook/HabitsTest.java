/*
 * Covers saved habits on three cooker kinds. On the steam cooker a habit is saved from the option
 * screen, renamed and given another function, started from its row, and then deleted from its edit
 * screen. On the 8013A a habit saved from function 4 shows in the pager and in the habit list,
 * where it is renamed and deleted, and the second of two habits starts from the third pager slot.
 * On the plain rice cooker the last cook's settings appear on the top card and restart with the
 * same values.
 */
package com.dalrerel.suqiaoqiao.device.cook;

import android.view.View;
import android.widget.GridView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.CustomRice8013Activity;
import com.dalrerel.suqiaoqiao.device.activity.Rice8013AOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCooker8013AActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerOptionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HabitsTest extends Cookers {

	@Test
	public void steamHabitIsAddedEditedStartedAndDeleted() throws Exception {
		SteamRiceCookerActivity cooker = open("1ed51245e5f84e5eb56963a925b00f5a", SteamRiceCookerActivity.class);
		// This text is the empty-list message, so the cooker starts with no habits.
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("还没有我的习惯，在烹饪设置里可以保存为习惯"));
		item(cooker, R.id.rice_cooker_gridview, 1);
		SteamRiceCookerOptionActivity option = started(SteamRiceCookerOptionActivity.class);
		click(option, R.id.btn_i_know);
		click(option, R.id.tvBaseBarRight);
		// Saving closes the option screen, and back(cooker) brings the cooker forward so its list
		// shows the new name.
		name(option.viewDelegate, "早饭");
		assertTrue(option.isFinishing());
		back(cooker);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("早饭"));

		item(cooker, R.id.custom_lv, 0);
		SteamRiceCookerOptionActivity edit = started(SteamRiceCookerOptionActivity.class);
		assertTrue(textsAsString(edit), textsAsString(edit).contains("编辑我的习惯"));
		click(edit, R.id.function_name_tv);
		name(edit.viewDelegate, "晚饭");
		click(edit, R.id.function_cmd_tv);
		GridView functions = edit.viewDelegate.editFunctionDialog.findViewById(R.id.edit_function_gv);
		// Function position 2 in the edit dialog is what the later start sends as menu 3.
		functions.performItemClick(null, 2, 0);
		edit.viewDelegate.editFunctionDialog.findViewById(R.id.edit_function_sure_btn).performClick();
		click(edit, R.id.tvBaseBarRight);
		assertTrue(edit.isFinishing());
		back(cooker);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("晚饭"));
		// The rename replaces the habit rather than adding a second one: only the new name is
		// listed.
		assertFalse(textsAsString(cooker), textsAsString(cooker).contains("早饭"));

		// The start button inside row 0 starts the habit directly, without the option screen.
		row(cooker, R.id.custom_lv, 0, R.id.device_start_cooking_btn);
		assertEquals(1, ((SteamRiceCookerResponse) status()).getStart());
		assertEquals(3, ((SteamRiceCookerResponse) status()).getMenu());
		started(SteamRiceCookerCookingActivity.class);

		back(cooker);
		item(cooker, R.id.custom_lv, 0);
		edit = started(SteamRiceCookerOptionActivity.class);
		// On a habit opened for editing, this button deletes it, and the empty-list message comes
		// back.
		click(edit, R.id.start_cooking_btn);
		back(cooker);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("还没有我的习惯，在烹饪设置里可以保存为习惯"));
	}

	@Test
	public void rice8013HabitIsAddedToThePagerEditedAndDeleted() throws Exception {
		RiceCooker8013AActivity cooker = open("a5ab10317f3d4cf688c01b19373b493a", RiceCooker8013AActivity.class);
		item(cooker, R.id.func_8013_gv, 4);
		Rice8013AOptionActivity option = started(Rice8013AOptionActivity.class);
		click(option, R.id.btn_i_know);
		click(option, R.id.tvBaseBarRight);
		// The name box is prefilled with the function's own name, and the habit is saved under
		// that name.
		assertEquals("熬粥", option.viewDelegate.et_name.getText().toString());
		name(option.viewDelegate, "熬粥");
		back(cooker);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("熬粥"));

		click(cooker, R.id.tv_edit_custom);
		CustomRice8013Activity habits = started(CustomRice8013Activity.class);
		// The list already holds a default habit ahead of the new one, so the new habit sits at
		// index 1.
		assertTrue(textsAsString(habits), textsAsString(habits).contains("我的柴火饭"));
		item(habits, R.id.slv_custom_8013, 1);
		Rice8013AOptionActivity edit = started(Rice8013AOptionActivity.class);
		click(edit, R.id.function_name_rlt);
		name(edit.viewDelegate, "周末粥");
		click(edit, R.id.edit_save_function_btn);
		back(habits);
		assertTrue(textsAsString(habits), textsAsString(habits).contains("周末粥"));

		// Deleting row 1 removes only the renamed habit; the default one stays.
		row(habits, R.id.slv_custom_8013, 1, R.id.custom_8013_delete_iv);
		assertFalse(textsAsString(habits), textsAsString(habits).contains("周末粥"));
		assertTrue(textsAsString(habits), textsAsString(habits).contains("我的柴火饭"));
	}

	@Test
	public void rice8013SecondOfTwoHabitsStartsFromThePager() throws Exception {
		RiceCooker8013AActivity cooker = open("a5ab10317f3d4cf688c01b19373b493a", RiceCooker8013AActivity.class);
		String[] habits = {"熬粥", "周末粥"};
		for (int i = 0; i < habits.length; i++) {
			item(cooker, R.id.func_8013_gv, 4);
			Rice8013AOptionActivity option = started(Rice8013AOptionActivity.class);
			// Only the first pass dismisses the btn_i_know prompt; the second pass saves straight
			// away.
			if (i == 0) {
				click(option, R.id.btn_i_know);
			}
			click(option, R.id.tvBaseBarRight);
			name(option.viewDelegate, habits[i]);
			back(cooker);
		}
		// Slot 3 of the pager holds the second habit, after the default in slot 1 and the first
		// habit in slot 2. Clicking this occupied slot hides the tip and starts cooking.
		click(cooker, R.id.custom_8013_rlt3);
		assertEquals(View.GONE, cooker.findViewById(R.id.custom_8013_tip_rlt).getVisibility());
		assertEquals(1, ((Rice8013ACookerResponse) status()).getStart());
	}

	@Test
	public void riceLastCookIsShownAndStartedFromTheTopCard() throws Exception {
		RiceCookerActivity cooker = open("2feb5febd5124c63a23f0a003983fa66", RiceCookerActivity.class);
		item(cooker, R.id.rice_cooker_gridview, 3);
		RiceCookerOptionActivity option = started(RiceCookerOptionActivity.class);
		// The value sent is the radio child index plus one: child 2 gives rice_choice 3 and child
		// 0 gives texture_choice 1.
		option.viewDelegate.radioGroups.get(0).getChildAt(2).performClick();
		option.viewDelegate.radioGroups.get(1).getChildAt(0).performClick();
		click(option, R.id.start_cooking_btn);
		RiceCookerCookingActivity cooking = started(RiceCookerCookingActivity.class);
		slide(cooking.findViewById(R.id.cancel_cook_btn));
		// The cook is cancelled at once, yet the top card still shows its settings, so the last
		// cook is kept even though it did not finish.
		back(cooker);
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("少量煮"));
		assertTrue(textsAsString(cooker), textsAsString(cooker).contains("普通米   稍软"));

		click(cooker, R.id.device_start_cooking_btn);
		RiceCookerResponse status = status();
		assertEquals(1, status.getStart());
		// Grid item 3 arrives as menu 4.
		assertEquals(4, status.getMenu());
		assertEquals(3, status.getRice_choice());
		assertEquals(1, status.getTexture_choice());
		started(RiceCookerCookingActivity.class);
	}
}
