/*
 * Walks each account job through the real screens. It covers phone-and-code, email-and-password,
 * QQ and WeChat login, phone and email registration, and password reset by phone and by email. It
 * also covers logout and the refusal of bad input. Most tests start from openLogin, which keeps
 * the launcher's controller in main so that meTab can later pause and resume it and read the me
 * tab as the user would see it. Success is checked against MyGloble.currentUser, the me tab's
 * texts, and either a fresh server call or a fresh launcher start that reads the saved user back.
 */
package com.dalrerel.suqiaoqiao.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.Start;
import com.dalrerel.suqiaoqiao.TestSupport;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.login.activity.RegistActivity;
import com.dalrerel.suqiaoqiao.login.activity.RegistByEmailActivity;
import com.dalrerel.suqiaoqiao.login.activity.ResetByEmailActivity;
import com.dalrerel.suqiaoqiao.login.activity.ResetPasswordByEmailActivity;
import com.dalrerel.suqiaoqiao.me.activity.SettingActivity;
import com.dalrerel.suqiaoqiao.wxapi.WXEntryActivity;
import com.xtremeprog.xpgconnect.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset the password and log out, from the me tab of the launcher. */
public class AccountJobsTest extends TestSupport {
	/**
	 * Shared by the registration and reset tests. NEW_PASSWORD has six characters, the fewest the
	 * register screen accepts, as the five-character case below shows.
	 */
	static final String NEW_PHONE = "13900001111", NEW_EMAIL = "new@example.com", NEW_PASSWORD = "abcdef";

	/**
	 * Set by openLogin and logoutFromSettings; meTab dereferences it, so calling meTab before
	 * either of them throws NullPointerException.
	 */
	ActivityController<MainActivity> main;

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/**
	 * Performs the view's click and nothing more; the tests use it for steps answered on the spot,
	 * such as opening a screen or a refused empty field.
	 */
	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The launcher, the me tab, then a tap on its login row. */
	ActivityController<LoginActivity> openLogin() {
		main = launcherOnTab(R.id.rb_me);
		main.get().viewDelegate.meFragment.getView().findViewById(R.id.bt_login).performClick();
		// The login row starts LoginActivity. Its controller is returned so that callers can pause
		// and resume the login screen after the screens above it finish.
		return startedController(LoginActivity.class);
	}

	/** The me tab once the screens above it have closed. */
	List<String> meTab() {
		// Pausing and resuming mimics a return to the launcher, so the me tab can pick up a login
		// or logout done on the screens above it; settle lets any reload finish before the texts
		// are read.
		main.pause().resume();
		settle();
		return Start.texts(main.get().viewDelegate.meFragment.getView());
	}

	/** Login screen -> register (or forgot password): the captcha, then the SMS code from the device cloud. */
	RegistActivity phoneCode(ActivityController<LoginActivity> login, int link, String phone) {
		click(login.get(), link);
		RegistActivity regist = started(RegistActivity.class);
		// Only the register path clicks the agreement button first; the forgot-password path uses
		// the same RegistActivity and goes straight to the phone field.
		if (link == R.id.tv_regist) {
			click(regist, R.id.btn_agree);
		}
		type(regist, R.id.et_regist_phone, phone);
		// The picture captcha must match what CloudStandIn last issued, and no SMS code exists
		// until the captcha passes. That is why et_code is filled only after the tap, from
		// CloudStandIn.smsCode for the same phone.
		type(regist, R.id.et_pic_code, CloudStandIn.lastCaptcha());
		tap(regist, R.id.rlt_email_regist);
		type(regist, R.id.et_code, CloudStandIn.smsCode(phone));
		type(regist, R.id.et_regist_pwd, NEW_PASSWORD);
		return regist;
	}

	/**
	 * The agreement box is ticked with setChecked(true) rather than a click. A second call on the
	 * same screen therefore leaves it ticked instead of toggling it off.
	 */
	void logIn(LoginActivity login, String user, String passwordOrCode) {
		type(login, R.id.et_login_user, user);
		type(login, R.id.et_code, passwordOrCode);
		((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
		tap(login, R.id.bt_loginUser);
	}

	@Test
	public void phoneAndSmsCodeLogIn() {
		LoginActivity login = openLogin().get();
		type(login, R.id.et_login_user, USER_PHONE);
		click(login, R.id.cb_agree);
		tap(login, R.id.tv_getLoginCode);
		// Read back from the server rather than from a message; it must exist here because the
		// agreement was ticked before the request.
		String code = BackendServer.lastCode(USER_PHONE);
		assertNotNull(code);

		click(login, R.id.bt_loginUser);
		assertEquals("请输入验证码", toast());
		// Appending a digit gives a wrong code, for example 123456 becomes 1234560; the login is
		// refused and the current user keeps an empty id.
		type(login, R.id.et_code, code + "0");
		tap(login, R.id.bt_loginUser);
		assertEquals("账号或密码错误", toast());
		assertTrue(MyGloble.currentUser.getId().isEmpty());

		type(login, R.id.et_code, code);
		tap(login, R.id.bt_loginUser);
		assertEquals(USER_ID, MyGloble.currentUser.getId());
		assertFalse(MyGloble.currentUser.getGizwitsUid().isEmpty());
		// A successful login uses up the code: the server no longer holds one for this phone.
		assertNull(BackendServer.lastCode(USER_PHONE));
		assertTrue(login.isFinishing());
		assertTrue(meTab().contains("巧巧"));
	}

	@Test
	public void emailAndPasswordLogIn() {
		LoginActivity login = openLogin().get();
		logIn(login, USER_EMAIL, "654321");
		assertEquals("账号或密码错误", toast());
		assertFalse(login.isFinishing());

		logIn(login, USER_EMAIL, USER_PASSWORD);
		assertEquals(USER_ID, MyGloble.currentUser.getId());
		assertTrue(meTab().contains("巧巧"));
		// A fresh login screen opens with the last account already filled in, here the email just
		// used.
		assertEquals(USER_EMAIL, ((TextView) start(LoginActivity.class, new Intent()).findViewById(R.id.et_login_user)).getText().toString());
	}

	@Test
	public void qqLogInThroughTheServer() throws Exception {
		LoginActivity login = openLogin().get();
		tap(login, R.id.iv_loginQQ);
		assertTrue(login.isFinishing());
		assertEquals("qq", MyGloble.currentUser.getOtherPlat());
		assertFalse(MyGloble.currentUser.getGizwitsUid().isEmpty());
		assertTrue(meTab().contains("QQ用户"));
		// The server's own record for the new QQ user is checked, not just the app's copy: its
		// nickname and a score of 10.
		JSONObject held = serverEnvelope("user/info", "userId=" + MyGloble.currentUser.getId()).getJSONObject("result");
		assertEquals("QQ用户", held.getString("nickName"));
		assertEquals(10, held.getIntValue("score"));
	}

	@Test
	public void wechatLogInThroughTheServer() {
		ActivityController<LoginActivity> login = openLogin();
		click(login.get(), R.id.iv_loginWechat);
		started(WXEntryActivity.class);
		assertTrue(started(WXEntryActivity.class).isFinishing());
		// WXEntryActivity finishes by itself, and the login screen only reacts when it resumes. It
		// is therefore paused and resumed before the test checks that it finished.
		login.pause().resume();
		settle();
		assertTrue(login.get().isFinishing());
		assertEquals("wechat", MyGloble.currentUser.getOtherPlat());
		assertFalse(MyGloble.currentUser.getGizwitsUid().isEmpty());
		assertTrue(meTab().contains("微信用户code"));
	}

	@Test
	public void phoneRegistrationLogsTheNewUserIn() throws Exception {
		ActivityController<LoginActivity> login = openLogin();
		RegistActivity regist = phoneCode(login, R.id.tv_regist, NEW_PHONE);
		tap(regist, R.id.tv_regist_submit);
		assertTrue(regist.isFinishing());
		String id = MyGloble.currentUser.getId();
		assertEquals(NEW_PHONE, MyGloble.currentUser.getMobile());
		login.pause().resume();
		assertTrue(login.get().isFinishing());
		// The new user's default nickname ends in the phone's last four digits: 1111 for
		// 13900001111.
		assertTrue(meTab().contains("巧粉1111"));
		// Logging in on the server with the new phone and password returns the same id, so the
		// account was stored with that password.
		assertEquals(id, serverEnvelope("user/login", "mobile=" + NEW_PHONE + "&password=" + NEW_PASSWORD).getJSONObject("result").getString("id"));

		// the saved user, as the next start reads it, holds its device-cloud account
		MyGloble.currentUser = new User();
		// Blanking the in-memory user mimics a cold start, so setting up a new MainActivity must
		// read both the id and the device-cloud uid back from storage.
		MyGloble.currentUser.setId("");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(id, MyGloble.currentUser.getId());
		assertFalse(MyGloble.currentUser.getGizwitsUid().isEmpty());
	}

	@Test
	public void emailRegistrationLogsTheNewUserIn() throws Exception {
		ActivityController<LoginActivity> login = openLogin();
		click(login.get(), R.id.tv_regist);
		RegistActivity regist = started(RegistActivity.class);
		click(regist, R.id.btn_agree);
		click(regist, R.id.tv_reset_pwd_by_email);
		type(regist, R.id.et_email, NEW_EMAIL);
		tap(regist, R.id.bt_confirm_email);
		RegistByEmailActivity email = started(RegistByEmailActivity.class);
		type(email, R.id.code_et, BackendServer.lastCode(NEW_EMAIL));
		type(email, R.id.et_password1, NEW_PASSWORD);
		type(email, R.id.et_password, NEW_PASSWORD);
		tap(email, R.id.bt_confirm_email);
		assertTrue(email.isFinishing());
		assertEquals(NEW_EMAIL, MyGloble.currentUser.getEmail());
		assertFalse(MyGloble.currentUser.getGizwitsUid().isEmpty());
		assertTrue(meTab().contains("new"));
		assertEquals(MyGloble.currentUser.getId(), serverEnvelope("user/loginByEmail", "email=" + NEW_EMAIL + "&password=" + NEW_PASSWORD).getJSONObject("result").getString("id"));
	}

	@Test
	public void passwordResetByPhoneThenLogsIn() {
		ActivityController<LoginActivity> login = openLogin();
		RegistActivity reset = phoneCode(login, R.id.tv_forgetPWD, USER_PHONE);
		tap(reset, R.id.tv_regist_submit);
		assertEquals("修改成功!", toast());
		assertTrue(reset.isFinishing());
		login.pause().resume();
		// After the reset the old password is refused and the new one logs in the seeded user, so
		// the reset changed that user's password and created no new account.
		logIn(login.get(), USER_PHONE, USER_PASSWORD);
		assertEquals("账号或密码错误", toast());
		logIn(login.get(), USER_PHONE, NEW_PASSWORD);
		assertEquals(USER_ID, MyGloble.currentUser.getId());
	}

	@Test
	public void passwordResetByEmailThenLogsIn() {
		ActivityController<LoginActivity> login = openLogin();
		click(login.get(), R.id.tv_forgetPWD);
		RegistActivity regist = started(RegistActivity.class);
		click(regist, R.id.tv_reset_pwd_by_email);
		ResetPasswordByEmailActivity ask = started(ResetPasswordByEmailActivity.class);
		type(ask, R.id.et_email, USER_EMAIL);
		tap(ask, R.id.bt_getNewPassword);
		ResetByEmailActivity reset = started(ResetByEmailActivity.class);
		type(reset, R.id.code_et, BackendServer.lastCode(USER_EMAIL));
		type(reset, R.id.et_password1, NEW_PASSWORD);
		type(reset, R.id.et_password, NEW_PASSWORD);
		tap(reset, R.id.bt_confirm_email);
		// Finishing the reset closes all three screens it passed through, leaving the login screen
		// on top.
		assertTrue(reset.isFinishing() && ask.isFinishing() && regist.isFinishing());
		login.pause().resume();
		logIn(login.get(), USER_EMAIL, NEW_PASSWORD);
		assertEquals(USER_ID, MyGloble.currentUser.getId());
	}

	@Test
	public void logoutFromSettings() {
		login();
		main = launcherOnTab(R.id.rb_me);
		main.get().viewDelegate.meFragment.getView().findViewById(R.id.tv_setting).performClick();
		SettingActivity setting = started(SettingActivity.class);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Counting the broadcasts before the tap makes get(sent) the first one sent by the logout.
		int sent = app.getBroadcastIntents().size();
		tap(setting, R.id.bt_logout);
		assertTrue(setting.isFinishing());
		String changed = "com.xpg.user.changed.reciever";
		assertEquals(changed, app.getBroadcastIntents().get(sent).getAction());
		assertTrue(meTab().contains("登录 / 注册"));

		// the next start finds nobody saved
		MyGloble.currentUser = new User();
		// A real id is set before the start, so that an empty id afterwards shows the start
		// cleared it; starting with an empty id would prove nothing.
		MyGloble.currentUser.setId(USER_ID);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(MyGloble.currentUser.getId().isEmpty());
	}

	@Test
	public void loginScreenRefusesMissingInputAndACancelledSignIn() {
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.tv_getLoginCode);
		assertEquals("请输入手机号", toast());
		type(login, R.id.et_login_user, USER_PHONE);
		tap(login, R.id.tv_getLoginCode);
		// With the phone typed but the agreement unticked, the code request is refused and the
		// server issues no code.
		assertEquals("请先同意用户协议和隐私政策", toast());
		assertNull(BackendServer.lastCode(USER_PHONE));

		// The property is set only around the QQ tap and cleared in finally, even if the tap
		// throws, so later tests see a normal sign-in.
		System.setProperty("standin.share", "cancel");
		try {
			tap(login, R.id.iv_loginQQ);
		} finally {
			System.clearProperty("standin.share");
		}
		assertEquals("授权取消", toast());
		assertTrue(MyGloble.currentUser.getId().isEmpty());
		assertFalse(login.isFinishing());
	}

	@Test
	public void registrationRefusesAWrongCaptchaAShortPasswordAndATakenPhone() {
		RegistActivity regist = start(RegistActivity.class, new Intent());
		click(regist, R.id.btn_agree);
		type(regist, R.id.et_regist_phone, USER_PHONE);
		// Prefixing an x makes the captcha wrong: no SMS code is issued and the phone section
		// stays hidden.
		type(regist, R.id.et_pic_code, "x" + CloudStandIn.lastCaptcha());
		tap(regist, R.id.rlt_email_regist);
		assertEquals("图片验证码错误", toast());
		assertNull(CloudStandIn.smsCode(USER_PHONE));
		assertEquals(android.view.View.GONE, regist.findViewById(R.id.regist_by_phone).getVisibility());

		type(regist, R.id.et_pic_code, CloudStandIn.lastCaptcha());
		tap(regist, R.id.rlt_email_regist);
		type(regist, R.id.et_code, CloudStandIn.smsCode(USER_PHONE));
		// Five characters are one too few; this check answers on the spot, so click is enough.
		type(regist, R.id.et_regist_pwd, "12345");
		click(regist, R.id.tv_regist_submit);
		assertEquals("密码长度应大于或等于6位", toast());
		type(regist, R.id.et_regist_pwd, NEW_PASSWORD);
		tap(regist, R.id.tv_regist_submit);
		// USER_PHONE belongs to the seeded account, so an otherwise valid registration with it is
		// refused as taken.
		assertEquals("该账号已注册", toast());
		assertTrue(MyGloble.currentUser.getId().isEmpty());
		assertFalse(regist.isFinishing());
	}

	@Test
	public void emailResetRefusesABadAddressMismatchedPasswordsAndAWrongCode() throws Exception {
		ResetPasswordByEmailActivity ask = start(ResetPasswordByEmailActivity.class, new Intent());
		// An address with no at sign fails the format check before anything is sent.
		type(ask, R.id.et_email, "demo");
		click(ask, R.id.bt_getNewPassword);
		assertEquals("请输入正确的邮箱!", toast());
		type(ask, R.id.et_email, "nobody@example.com");
		tap(ask, R.id.bt_getNewPassword);
		// A well-formed but unknown address is refused by the server, and no next screen is
		// started.
		assertEquals("该邮箱未注册", toast());
		assertNull(shadowOf(ask).getNextStartedActivity());

		type(ask, R.id.et_email, USER_EMAIL);
		tap(ask, R.id.bt_getNewPassword);
		ResetByEmailActivity reset = started(ResetByEmailActivity.class);
		type(reset, R.id.code_et, BackendServer.lastCode(USER_EMAIL) + "0");
		type(reset, R.id.et_password1, NEW_PASSWORD);
		type(reset, R.id.et_password, NEW_PASSWORD + "x");
		// The passwords are compared first, so the wrong code is reported only once they match.
		click(reset, R.id.bt_confirm_email);
		assertEquals("密码与确认密码不一致", toast());
		type(reset, R.id.et_password, NEW_PASSWORD);
		tap(reset, R.id.bt_confirm_email);
		assertEquals("验证码错误", toast());
		assertFalse(reset.isFinishing());
		// The old password still logs in, so the refused reset changed nothing on the server.
		assertEquals(200, serverEnvelope("user/loginByEmail", "email=" + USER_EMAIL + "&password=" + USER_PASSWORD).getIntValue("code"));
	}
}
