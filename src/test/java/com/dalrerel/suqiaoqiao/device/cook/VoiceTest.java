package com.dalrerel.suqiaoqiao.device.cook;

import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.ChangeVoiceActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class VoiceTest extends Cookers {

	@Test
	public void fs9qVoiceSwitchTurnsTheVoiceOnAndOff() throws Exception {
		PressureCookerFS9QActivity cooker = open("fe5de969d9ad42198568cd60b6dcb2ad", PressureCookerFS9QActivity.class);
		click(cooker, R.id.title_right);
		assertEquals(1, ((PressureCookerFS9QResponse) status()).getVoice_set());
		click(cooker, R.id.title_right);
		assertEquals(0, ((PressureCookerFS9QResponse) status()).getVoice_set());
	}

	@Test
	public void ihVoiceIsChosenAndSavedOnTheCooker() throws Exception {
		PressureIHCookerActivity cooker = open("e76f614e06754e3fbda6af91d9f1b586", PressureIHCookerActivity.class);
		click(cooker, R.id.tvBaseBarRight);
		ChangeVoiceActivity voice = started(ChangeVoiceActivity.class);
		assertNotNull(((TextView) voice.findViewById(R.id.voice_tv1)).getCompoundDrawables()[2]);
		click(voice, R.id.voice_tv3);
		assertNull(((TextView) voice.findViewById(R.id.voice_tv1)).getCompoundDrawables()[2]);
		click(voice, R.id.tvBaseBarRight);
		assertEquals(2, ((PressureIHCookerResponse) status()).getVoice_choice());
		assertEquals(1, ((PressureIHCookerResponse) status()).getVoice());
	}
}
