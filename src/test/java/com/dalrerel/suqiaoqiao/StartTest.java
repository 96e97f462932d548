package com.dalrerel.suqiaoqiao;

import android.view.View;

import com.dalrerel.suqiaoqiao.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

public class StartTest extends TestSupport {

	@Test
	public void launcherShowsTheFeedFromTheServerAndSwitchesTabs() throws Exception {
		MainActivity main = (MainActivity) Start.launch();
		List<String> texts = texts(main);
		assertTrue(texts.toString(), texts.contains("柴火香米饭"));

		main.findViewById(R.id.rb_device).performClick();
		// Lets the fragment switch and any requests finish on the main looper before visibility is
		// checked.
		settle();
		assertTrue(main.viewDelegate.deviceFragment.isVisible());
		assertTrue(main.viewDelegate.getFoodMainFragment().isHidden());

		main.findViewById(R.id.rb_me).performClick();
		settle();
		assertTrue(main.viewDelegate.meFragment.isVisible());
		assertTrue(main.viewDelegate.deviceFragment.isHidden());
		assertTrue(Start.texts(main.viewDelegate.meFragment.getView()).contains("登录 / 注册"));
	}
}
