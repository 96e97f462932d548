/*
 * Sends content to social platforms through ShareSDK, and to SMS, email and the system share sheet
 * through Android intents; it also checks whether two specific apps can receive text shares. One
 * lazily created instance holds the Context from the first getInstance call, and every method uses
 * it to look up a Platform, resolve resources or start an activity. The ShareSDK methods all
 * follow one path: build a SinaWeibo.ShareParams with a share type and fields, fetch the platform
 * by name, attach the caller's listener, then call share. Results therefore arrive through the
 * listener rather than as a return value. The intent methods add FLAG_ACTIVITY_NEW_TASK because
 * the stored Context need not be an Activity.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ShareUtils {

	private SinaWeibo.ShareParams shareParams;
	static ShareUtils shareUtil;

	/**
	 * Double-checked lazy creation: the outer null test skips locking once the instance exists,
	 * and the inner test stops two threads that both passed the outer test from each building an
	 * instance. The context argument is used only on the first call; later calls return the
	 * instance bound to that first context.
	 */
	public static ShareUtils getInstance(Context context) {
		if (shareUtil == null) {
			synchronized (ShareUtils.class) {
				if (shareUtil == null) {
					shareUtil = new ShareUtils(context);
				}
			}
		}
		return shareUtil;

	}

	private ShareUtils(Context context) {
		this.context = context;
	}

	/**
	 * Set once in the constructor and shared by every method for platform lookup, resource access
	 * and startActivity.
	 */
	Context context;

	/**
	 * 微信分享
	 */

	public void shareToWeChat(String platName, PlatformActionListener listener) {

		// Builds a webpage share whose image URL is MyGloble.BASE_IP_IMAGE followed by the current
		// user's head image path, so MyGloble.currentUser must be non-null before this call or the
		// getter call throws.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setUrl("http://www.brand.example");
		sp.setTitle("荣泰按摩椅");
		sp.setTitleUrl("http://www.partner.example/product"); // 标题的超链接
		sp.setText("hahahahaha");
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setImageUrl(MyGloble.BASE_IP_IMAGE + MyGloble.currentUser.getHeadImgUrl());
		// platName chooses the target, so this builder serves any platform name ShareSDK resolves;
		// the listener is attached before share so this share's outcome is reported to it.
		Platform plat = ShareSDK.getPlatform(context, platName);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareImageToWeChat(String platName, String ImagePath, PlatformActionListener listener) {

		// Shares a local image file by path; no text or title is set, so only the image is sent.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImagePath(ImagePath);
		Platform plat = ShareSDK.getPlatform(context, platName);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareImageToSina(Bitmap ImagePath, PlatformActionListener listener) {

		// Passes the Bitmap argument as in-memory image data rather than a file path and always
		// targets Sina Weibo with a fixed caption.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImageData(ImagePath);
		sp.setText("我使用苏巧巧app分享了图片");
		Platform plat = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareRecipeUrlToSina(String title, String text, String url, String imgUrl, PlatformActionListener listener) {

		// The link is both the title URL and appended to the body text: text "Try " with url u
		// gives a body of "Try " + u.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitleUrl(url); // 标题的超链接
		sp.setTitle(title);
		sp.setText(text + url);
		Platform plat = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);
	}

	public void shareImageToQQ(String ImagePath, PlatformActionListener listener) {

		// Declared as Platform.ShareParams but built as SinaWeibo.ShareParams, like the other
		// methods; the image is given as a URL, with a fixed title and title link.
		Platform.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImageUrl(ImagePath);
		sp.setTitle("123");
		sp.setTitleUrl("123");

		Platform plat = ShareSDK.getPlatform(context, QQ.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareRecipeUrlToQQ(String title, String text, String url, String imgUrl, PlatformActionListener listener) {

		// Unlike the Sina variant, the text is sent as given and the link appears only as the
		// title URL, while imgUrl supplies the picture.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitleUrl(url); // 标题的超链接
		sp.setTitle(title);
		sp.setText(text);
		sp.setImageUrl(imgUrl);

		Platform plat = ShareSDK.getPlatform(context, QQ.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareToQQ(String ImagePath, String content, PlatformActionListener listener) {

		// Image share of a local file to QQ, with content as the caption.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImagePath(ImagePath);
		sp.setText(content);
		Platform plat = ShareSDK.getPlatform(context, QQ.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareToWeiBo(String ImagePath, String content, PlatformActionListener listener) {

		// Image-only share of a local file to Sina Weibo.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImagePath(ImagePath);
		Platform plat = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareUrlToSina(PlatformActionListener listener) {

		// Promotes the app download link, which is both the title link and appended to the fixed
		// body text; the app icon drawable is decoded to a Bitmap on every call and sent as image
		// data.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitleUrl(MyGloble.APP_LOAD_URL); // 标题的超链接
		sp.setTitle("推荐苏泊尔APP");
		sp.setText("苏泊尔苏巧巧，一个智能化的云烹饪平台，为您提供一站式的烹饪解决方案。苏巧巧App下载链接" + MyGloble.APP_LOAD_URL);
		sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
		Platform plat = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareUrlToQQ(PlatformActionListener listener) {

		// Same promotion as shareUrlToSina, but the body text ends without the link and the image
		// path is null, so the title link is the only place the download URL appears.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitleUrl(MyGloble.APP_LOAD_URL); // 标题的超链接
		sp.setTitle("推荐苏泊尔APP");
		sp.setText("苏泊尔苏巧巧，一个智能化的云烹饪平台，为您提供一站式的烹饪解决方案。苏巧巧App下载链接");
		sp.setImagePath(null);
		Platform plat = ShareSDK.getPlatform(context, QQ.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareUrlToWeChat(String platName, PlatformActionListener listener) {

		// For platforms chosen by name, the link goes through setUrl rather than setTitleUrl; the
		// icon is sent as decoded Bitmap data.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl(MyGloble.APP_LOAD_URL);
		sp.setTitle("推荐苏泊尔APP");
		sp.setText("苏泊尔苏巧巧，一个智能化的云烹饪平台，为您提供一站式的烹饪解决方案。苏巧巧App下载链接");
		sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
		Platform plat = ShareSDK.getPlatform(context, platName);
		plat.setPlatformActionListener(listener);
		plat.share(sp);
	}

	public void shareRecipeUrlToWechat(String platName, String title, String text, String url, String imgUrl, PlatformActionListener listener) {

		// Carries caller-supplied title, text, page URL and picture URL, with the page URL set
		// through setUrl, as in shareUrlToWeChat.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl(url); // 标题的超链接
		sp.setTitle(title);
		sp.setText(text);
		sp.setImageUrl(imgUrl);
		Platform plat = ShareSDK.getPlatform(context, platName);
		plat.setPlatformActionListener(listener);
		plat.share(sp);
	}

	public void shareToWeChat(String platName, String ImagePath, String content, PlatformActionListener listener) {

		// Overload that sends only the image file at ImagePath to the named platform.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImagePath(ImagePath);
		Platform plat = ShareSDK.getPlatform(context, platName);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareToQzone(String ImagePath, String content, PlatformActionListener listener) {

		// Image-only share of a local file to QZone.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImagePath(ImagePath);
		Platform plat = ShareSDK.getPlatform(context, QZone.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);

	}

	public void shareToSina(PlatformActionListener listener) {

		// Shares only when a Sina Weibo token is stored. With an empty token it starts
		// authorization instead, and a later call is needed to send the text share once a token
		// exists. The listener argument is attached only on the authorization branch.
		Platform plat = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		if (plat.getDb().getToken().equals("")) {
			plat.authorize();
			plat.setPlatformActionListener(listener);
		} else {
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			sp.setUrl("http://www.partner.example/product");
			sp.setTitle("荣泰按摩椅");
			sp.setTitleUrl("http://www.partner.example/product"); // 标题的超链接
			sp.setShareType(Platform.SHARE_TEXT);
			plat.share(sp);
		}
	}

	public void shareToQQ(PlatformActionListener listener) {

		// Sends an image share whose picture is the current user's avatar URL, with a fixed title
		// and title link; MyGloble.currentUser must be non-null.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setUrl("http://www.partner.example/product");
		sp.setTitle("点击领取红包");
		sp.setTitleUrl("http://www.partner.example/product"); // 标题的超链接
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImageUrl(MyGloble.BASE_IP_IMAGE + MyGloble.currentUser.getHeadImgUrl());
		Platform plat = ShareSDK.getPlatform(context, QQ.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);
	}

	/**
	 * 短信分享图片
	 */
	public void sharedImageToSms(String ImagePath, String content) {
		try {
			Intent sms = new Intent(Intent.ACTION_SENDTO);
			sms.setData(Uri.parse("smsto:"));
			sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Utils.getImageUri turns the file path into the stream Uri; the subject extra is the
			// app name and sms_body is the caller's content.
			sms.putExtra(Intent.EXTRA_STREAM, Utils.getImageUri(context, ImagePath));
			sms.putExtra("subject", context.getString(R.string.app_name));
			sms.putExtra("sms_body", content);
			sms.setType("image/*");
			sms.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
			context.startActivity(sms);

		} catch (Exception e) {
			e.printStackTrace();
			// The fallback has no resolveActivity check, so if no app accepts the intent this
			// startActivity throws out of the method.
			Intent sms = new Intent(Intent.ACTION_SEND);
			sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sms.putExtra(Intent.EXTRA_STREAM, Utils.getImageUri(context, ImagePath));
			sms.putExtra("subject", context.getString(R.string.app_name));
			sms.putExtra("sms_body", content);
			sms.setType("image/*");
			context.startActivity(sms);

		}

	}

	/**
	 * 短信分享链接
	 */
	public void sharedUrlToSms() {

		try {
			// SENDTO with smsto: restricts the handlers to SMS apps. The fallback below uses a
			// text/plain type and starts only if some app resolves it.
			Intent sms = new Intent(Intent.ACTION_SENDTO);
			sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sms.setData(Uri.parse("smsto:"));
			// The body is the fixed promotion text, three line breaks, then MyGloble.APP_LOAD_URL.
			sms.putExtra("sms_body", "苏泊尔苏巧巧，一个智能化的云烹饪平台，为您提供一站式的烹饪解决方案。苏巧巧App下载链接：\n\n\n" + MyGloble.APP_LOAD_URL);

			context.startActivity(sms);
		}

		catch (Exception e) {
			e.printStackTrace();
			Intent sms = new Intent(Intent.ACTION_SEND);
			sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sms.putExtra("sms_body", "苏泊尔苏巧巧，一个智能化的云烹饪平台，为您提供一站式的烹饪解决方案。苏巧巧App下载链接：\n\n\n" + MyGloble.APP_LOAD_URL);
			sms.setType("text/plain");
			if (sms.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(sms);
			}

		}

	}

	/**
	 * 邮件分享图片
	 */
	public void sharedImageToEmail(String imagePath) {
		// There is no chooser and no resolve check, so startActivity throws if no app accepts an
		// image/png send intent; the image reaches the mail app as EXTRA_STREAM via
		// Utils.getImageUri.
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setData(Uri.parse("mailto:"));
		email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		email.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		email.putExtra(Intent.EXTRA_TEXT, "我用苏巧巧app分享了图片");
		email.putExtra(Intent.EXTRA_STREAM, Utils.getImageUri(context, imagePath));
		email.setType("image/png");
		context.startActivity(email);
	}

	/**
	 * 邮件分享链接
	 */
	public void sharedUrlToEmail() {

		// ACTION_SENDTO with a mailto: Uri limits handlers to mail apps; the body is the promotion
		// text plus the download link, and startActivity throws if no mail app resolves.
		Intent emailTo = new Intent(Intent.ACTION_SENDTO);
		emailTo.setData(Uri.parse("mailto:"));
		emailTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailTo.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		emailTo.putExtra(Intent.EXTRA_TEXT, "苏泊尔苏巧巧，一个智能化的云烹饪平台，为您提供一站式的烹饪解决方案。苏巧巧App下载链接：\n\n\n" + MyGloble.APP_LOAD_URL);
		context.startActivity(emailTo);
	}

	/**
	 * TEST_IMAGE is the file path initImagePath writes to, and that method resets it to null when
	 * writing fails.
	 */
	public static String TEST_IMAGE;
	public static String TEST_IMAGE_URL;
	private static final String FILE_NAME = "pic_glance_back.jpg";

	/**
	 * Writes the launcher icon as a JPEG at maximum quality 100 to TEST_IMAGE, but only if no file
	 * exists there, so an existing file is kept as is. Any failure, including a null TEST_IMAGE or
	 * an unwritable location, is caught and leaves TEST_IMAGE null.
	 */
	private void initImagePath() {
		try {
			File dir = new File(TEST_IMAGE);
			if (!dir.exists()) {
				dir.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				FileOutputStream fos = new FileOutputStream(dir);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			TEST_IMAGE = null;
		}
	}

	public void shareSystemImage(String imagePath) {

		// Wraps the send intent in a chooser titled 分享至. The chooser starts only when some
		// activity resolves the inner intent, so with no handler the method does nothing.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		if (Build.VERSION.SDK_INT >= 24) { // Android SDK version 24 is
											// Nougat
			sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		sharingIntent.putExtra(Intent.EXTRA_STREAM, Utils.getImageUri(context, imagePath));
		sharingIntent.setType("image/*");

		sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Intent chooserIntent = Intent.createChooser(sharingIntent, "分享至");
		if (sharingIntent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(chooserIntent);
		}
	}

	private static String getMimeType(String filePath) {
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		String mime = "*/*";
		if (filePath != null) {
			try {
				mmr.setDataSource(filePath);
				mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
			} catch (IllegalStateException e) {
				return mime;
			} catch (IllegalArgumentException e) {
				return mime;
			} catch (RuntimeException e) {
				return mime;
			}
		}
		return mime;
	}

	/**
	 * Reports Sina Weibo as installed only if its package has an activity matching a
	 * default-category ACTION_SEND text/plain intent. The loop stops at the first match; an empty
	 * list or no match gives false.
	 */
	public boolean isInstallWeibo() {
		boolean isInstallWeibo = false;
		Intent weiboIntent = new Intent(Intent.ACTION_SEND);
		weiboIntent.setType("text/plain");

		PackageManager pm = context.getPackageManager();
		String packageName = "com.sina.weibo";
		ResolveInfo resolveinfo = null;
		List<ResolveInfo> matches = pm.queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo each : matches) {
			String pkgName = each.activityInfo.applicationInfo.packageName;
			if (packageName.equals(pkgName)) {
				resolveinfo = each;
				break;
			}
		}
		if (null == resolveinfo)
			isInstallWeibo = false;
		else
			isInstallWeibo = true;
		return isInstallWeibo;
	}

	/**
	 * Same check as isInstallWeibo, applied to the QQ package, reusing that method's local
	 * variable names.
	 */
	public boolean isInstallQQ() {
		boolean isInstallWeibo = false;
		Intent weiboIntent = new Intent(Intent.ACTION_SEND);
		weiboIntent.setType("text/plain");

		PackageManager pm = context.getPackageManager();
		String packageName = "com.tencent.mobileqq";
		ResolveInfo resolveinfo = null;
		List<ResolveInfo> matches = pm.queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo each : matches) {
			String pkgName = each.activityInfo.applicationInfo.packageName;
			if (packageName.equals(pkgName)) {
				resolveinfo = each;
				break;
			}
		}
		if (null == resolveinfo)
			isInstallWeibo = false;
		else
			isInstallWeibo = true;
		return isInstallWeibo;
	}
}
