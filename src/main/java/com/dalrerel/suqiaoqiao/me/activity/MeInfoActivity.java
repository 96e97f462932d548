/*
 * Edits the current user's profile: head image, nickname, sex, birthday and location. Taps either
 * open one of the delegate's pickers or start another activity. Picker callbacks and the image
 * upload all end in updateUser, which records the field and value in key and value and posts them
 * with onSuccess named as the reply method. onSuccess writes the value into MyGloble.currentUser,
 * saves the user, reports mission 2 and redraws the view. key and value hold one pending edit, so
 * a reply is applied to whichever edit was started last.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.FileBean;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.me.delegate.MeInfoDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 个人信息：头像、昵称、性别、生日、所在地
 */
public class MeInfoActivity extends BaseActvity<MeInfoDelegate>
		implements MeInfoDelegate.OnSelectedListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * onActivityResult uses these request codes to tell a gallery pick from a camera capture.
	 */
	private static final int REQUEST_GALLERY = 1;
	private static final int REQUEST_CAMERA = 2;
	/** 正在修改的字段和值，修改成功后写回当前用户 */
	String key, value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 弹窗第一次创建时就会取走监听，所以要先设置
		viewDelegate.setOnSelectedListener(this);
		// Sex changes made in the radio group arrive directly at onCheckedChanged.
		viewDelegate.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从修改昵称界面返回时刷新
		viewDelegate.notifyUser(MyGloble.currentUser);
	}

	@Override
	@OnClick({R.id.tvBaseBarLeft, R.id.ll_headImg, R.id.ll_nickName, R.id.ll_sex, R.id.ll_birthday, R.id.ll_locationAddress})
	public void onClick(View v) {
		// The user is read at click time, so every case sees the latest saved values.
		User user = MyGloble.currentUser;
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.ll_headImg:
			viewDelegate.showPhotoPopupWindow();
			break;
		case R.id.bt_selectFormGellery:
			viewDelegate.dismissPopupWindows();
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
			break;
		case R.id.bt_takePhoto:
			viewDelegate.dismissPopupWindows();
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
			break;
		case R.id.ll_nickName:
			nextActivity(UpdateUserNameActivity.class);
			break;
		case R.id.ll_sex:
			viewDelegate.showSexPopupWindow(user.getSex());
			break;
		case R.id.ll_birthday:
			// A missing birthday falls back to 1990-01-01, which splits into "1990", "01" and
			// "01". A stored value uses the same year-month-day form that onBirthdaySelected
			// writes.
			String[] birthday = (StringUtils.isEmpty(user.getBirthday()) ? "1990-01-01" : user.getBirthday()).split("-");
			viewDelegate.showBirthdayPopupwindow(birthday[0], birthday[1], birthday[2]);
			break;
		case R.id.ll_locationAddress:
			// An empty address opens the picker with two blanks. A stored "province-city" value,
			// as written by onLocationSelected, splits into its two parts.
			String[] address = StringUtils.isEmpty(user.getAddress()) ? new String[]{"", ""} : user.getAddress().split("-");
			viewDelegate.showLocationPopupwindow(address[0], address[1]);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results that carry no data are ignored.
		if (resultCode != RESULT_OK || data == null) return;
		try {
			// A gallery result is read in full through its content URI. A camera result gives the
			// bitmap carried in the "data" extra.
			Bitmap bitmap = requestCode == REQUEST_GALLERY
					? MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData())
					: (Bitmap) data.getExtras().get("data");
			// Every pick overwrites the same head.jpg in the cache directory, saved as JPEG at
			// quality 90, before the upload. The upload reply goes to uploadSuccess. Any exception
			// in this block ends in the catch and shows a toast.
			File file = new File(getCacheDir(), "head.jpg");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			netUtils.uploadFile(NetUtils.FILE_TYLE_MENU_PIC, file, "uploadSuccess", "", true);
		} catch (Exception e) {
			e.printStackTrace();
			showToast("获取图片失败");
		}
	}

	public void uploadSuccess(String result) {
		// The upload reply is parsed as a FileBean, and its fileKey is what gets stored as
		// headImgUrl.
		updateUser("headImgUrl", JSONObject.parseObject(result, FileBean.class).getFileKey());
	}

	@Override
	public void onBirthdaySelected(String year, String month, String day) {
		updateUser("birthday", year + "-" + month + "-" + day);
	}

	@Override
	public void onLocationSelected(String province, String city) {
		updateUser("address", province + "-" + city);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The delegate's current sex is sent as text, and onSuccess parses it back with
		// Integer.valueOf.
		updateUser("sex", "" + viewDelegate.getSex());
	}

	private void updateUser(String key, String value) {
		this.key = key;
		this.value = value;
		netUtils.updateUser(key, value, "onSuccess");
	}

	public void onSuccess(String result) {
		User user = MyGloble.currentUser;
		// Any key other than sex, birthday or address is treated as the head image.
		if (key.equals("sex")) {
			user.setSex(Integer.valueOf(value));
		} else if (key.equals("birthday")) {
			user.setBirthday(value);
		} else if (key.equals("address")) {
			user.setAddress(value);
		} else {
			user.setHeadImgUrl(value);
		}
		// user is the same object as MyGloble.currentUser, so memory already holds the change;
		// this call saves it. Mission 2 is then reported with empty method names, so its result is
		// not handled here.
		settingManager.setCurrentUser(user);
		// 任务2：完善个人资料
		netUtils.finishMission(user.getId(), "2", this, "", "");
		// Closes whichever picker started the update, then redraws from the edited user.
		viewDelegate.dismissPopupWindows();
		viewDelegate.notifyUser(user);
		showToast(R.string.updateInfoSuccess);
	}
}
