/*
 * Gets a recipe photo from the camera or gallery as soon as it opens and shows it with a chosen
 * watermark. On Next it screenshots the marked image and opens the publish screen with the recipe
 * title and id. A cancelled or unreadable pick closes the screen, so it is never shown without an
 * image.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.food.delegate.AddWaterMarkDelegate;
import com.dalrerel.suqiaoqiao.utils.ScreenShot;

/**
 * 晒作品第一步：拍照或从相册选图，加上水印后截图，进入发布界面（发布成功后连同本界面一起关闭）
 */
public class AddWaterMarkActivity extends BaseActvity<AddWaterMarkDelegate> {

	/**
	 * @param isTakePhoto true 拍照，false 从相册选择
	 * @param title 菜谱名称
	 */
	public static void start(Activity activity, boolean isTakePhoto, String title, String recipeId) {
		// The extras set here are the ones onCreate and onClick read back.
		Intent intent = new Intent(activity, AddWaterMarkActivity.class);
		intent.putExtra("isTakePhoto", isTakePhoto);
		intent.putExtra("title", title);
		intent.putExtra("recipeId", recipeId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The right title-bar button, labeled Next, triggers the screenshot below.
		viewDelegate.setBaseRight(null, "下一步");
		// onActivityResult does not branch on the request code, since only this one request is
		// made.
		startActivityForResult(getIntent().getBooleanExtra("isTakePhoto", false) ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				: new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stays null on cancel, on missing data, or when loading throws.
		Bitmap recipeBmp = null;
		try {
			// 相册返回图片地址，拍照返回缩略图
			if (resultCode == RESULT_OK && data != null)
				recipeBmp = data.getData() != null ? MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()) : (Bitmap) data.getExtras().get("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (recipeBmp == null) {
			finish();
			return;
		}
		viewDelegate.setRecipeBitmapBg(recipeBmp);
	}

	@Override
	@OnClick({R.id.tvBaseBarLeft, R.id.tvBaseBarRight, R.id.iv_addWater_breakfast, R.id.iv_addWater_lunch, R.id.iv_addWater_dinner, R.id.iv_addWater_feast, R.id.iv_null})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.tvBaseBarRight:
			// 截下加了水印的图片，发布界面从截图文件读取
			ScreenShot.getInstance().getbBitmap(viewDelegate.riv_recipe, new ScreenShot.ScreenShotListener() {
				@Override
				public void preShot() {
				}

				@Override
				public void afterShot() {
					Intent intent = new Intent(AddWaterMarkActivity.this, ShowWorkActivity.class);
					// Title and recipe id are forwarded from this screen's own start Intent.
					intent.putExtra("title", getIntent().getStringExtra("title"));
					intent.putExtra("recipeId", getIntent().getStringExtra("recipeId"));
					startActivity(intent);
				}
			});
			break;
		case R.id.iv_addWater_breakfast:
			viewDelegate.setWaterMark(R.drawable.food_watermark_breakfast);
			break;
		case R.id.iv_addWater_lunch:
			viewDelegate.setWaterMark(R.drawable.food_watermark_lunch);
			break;
		case R.id.iv_addWater_dinner:
			viewDelegate.setWaterMark(R.drawable.food_watermark_dinner);
			break;
		case R.id.iv_addWater_feast:
			viewDelegate.setWaterMark(R.drawable.food_watermark_feast);
			break;
		case R.id.iv_null:
			// 0 stands for no watermark.
			viewDelegate.setWaterMark(0);
			break;
		}
	}
}
