/*
 * Exposes each server endpoint as one method that builds an XHttpUtils.Builder, adds form
 * parameters and posts. Replies are routed by name: successMethod and failMethod name methods on
 * the context, or on callBack when one is added. The constructor sets the shared static IP from
 * the backend.url system property or the server_url string, and also sets the image base and app
 * download address in MyGloble. Calls that send the current user's id read MyGloble.currentUser,
 * so a user must be logged in.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.RecipeSearchType;
import com.dalrerel.suqiaoqiao.bean.Shared;

import java.io.File;

/**
 * 与服务器交互的接口. 每个请求通过XHttpUtils.Builder发出, 结果按方法名回调到context(或传入的回调对象)上.
 * 服务器地址取自配置server_url, 系统属性backend.url可覆盖.
 */
public class NetUtils {

	/**
	 * IP is static, so the most recently constructed instance sets the base for all requests.
	 * Paths are appended directly, so the base needs a trailing slash for paths such as
	 * user/login.
	 */
	public static String IP;
	/** 评论主题类型: 菜谱 */
	public static final String TYPE_MENU = "menu";
	/** 评论主题类型: 用户作品 */
	public static final String TYPE_CUSTOM = "custom";
	/** 邮箱验证码类型 */
	public static final String CODE_TYPE_REGISTER = "regist";
	/**
	 * Passed as the type argument of getEmailCode, alongside CODE_TYPE_REGISTER.
	 */
	public static final String CODE_TYPE_FORGOT_PWD = "forgetPwd";
	/** 上传文件类型: 菜谱图片 */
	public static final String FILE_TYLE_MENU_PIC = "menuPic";
	/**
	 * Page size for list calls that take no size argument. getRecipeComments, getCustomComments,
	 * getCustomList and getMyLikeRecipe take their size from the caller.
	 */
	static final int PAGE_SIZE = 10;

	private Context context;

	public NetUtils(Context context) {
		this.context = context;
		// The system property wins over the resource, so setting backend.url redirects every
		// request.
		IP = System.getProperty("backend.url", context.getString(R.string.server_url));
		MyGloble.BASE_IP_IMAGE = IP;
		// Both addresses are derived from the same base, so image and download URLs move with it.
		MyGloble.APP_LOAD_URL = IP + "download/app.apk";
	}

	private XHttpUtils.Builder builder(String url, String successMethod, String failMethod) {
		// Every endpoint path is joined to IP here. The success and failure names are passed
		// through unchanged.
		return new XHttpUtils.Builder(context).setUrl(IP + url)
				.setSuccessMethod(successMethod).setFailureMethod(failMethod);
	}

	/** 不显示对话框和错误提示的后台请求(带isShowDialog参数的方法为false时也这样) */
	private XHttpUtils.Builder quiet(String url, String successMethod, String failMethod) {
		// Switches off both the progress dialog and the error toast. builder() leaves both at
		// their defaults.
		return builder(url, successMethod, failMethod).isShowDialog(false).setShowToast(false);
	}

	private static String userId() {
		// Reads the logged-in user each time, so it needs MyGloble.currentUser to be set.
		return MyGloble.currentUser.getId();
	}

	// ---------------- 账号 ----------------

	public void getLoginCode(String mobile, String successMethod, String failMethod) {
		// Requests the SMS code that loginUser can later send in place of a password.
		builder("user/loginCode", successMethod, failMethod).addParams("mobile", mobile).post();
	}

	/** password可以是密码, 也可以是短信验证码 */
	public void loginUser(String mobile, String password, String successMethod, String failMethod) {
		builder("user/login", successMethod, failMethod).addParams("mobile", mobile)
				.addParams("password", password).post();
	}

	public void loginUserByEmail(String email, String password, String successMethod, String failMethod) {
		builder("user/loginByEmail", successMethod, failMethod).addParams("email", email)
				.addParams("password", password).post();
	}

	public void loginOther(String plat, String token, String nickName, String headImgUrl, String sex, String successMethod) {
		// nickName and headImgUrl are paired with non-null checks as the third addParams argument.
		// plat, token and sex are added without one.
		builder("user/loginOther", successMethod, "").addParams("plat", plat).addParams("token", token)
				.addParams("nickName", nickName, nickName != null).addParams("headImgUrl", headImgUrl, headImgUrl != null)
				.addParams("sex", sex).post();
	}

	public void registUser(String mobile, String password, String code, String successMethod) {
		// The SMS code goes together with the password. No failure method is named.
		builder("user/regist", successMethod, "").addParams("mobile", mobile)
				.addParams("password", password).addParams("code", code).post();
	}

	public void registUserByEmail(String email, String password, String code, String successMethod) {
		builder("user/registByEmail", successMethod, "").addParams("email", email)
				.addParams("password", password).addParams("code", code).post();
	}

	public void getEmailCode(String email, String type, String successMethod) {
		// type is expected to be CODE_TYPE_REGISTER or CODE_TYPE_FORGOT_PWD.
		builder("user/emailCode", successMethod, "").addParams("email", email).addParams("type", type).post();
	}

	/** account为手机号或邮箱 */
	public void forgetPwd(String account, String code, String password, String successMethod) {
		builder("user/forgetPwd", successMethod, "").addParams("account", account)
				.addParams("code", code).addParams("password", password).post();
	}

	public void getWechatToken(String code, String successMethod) {
		// The WeChat code exchange is posted to the same base address with MyGloble.APP_ID and
		// grant_type set to authorization_code.
		builder("sns/oauth2/access_token", successMethod, "").addParams("appid", MyGloble.APP_ID)
				.addParams("code", code).addParams("grant_type", "authorization_code").post();
	}

	public void getWechatInfo(String openid, String accessToken, String successMethod) {
		builder("sns/userinfo", successMethod, "").addParams("openid", openid)
				.addParams("access_token", accessToken).post();
	}

	public void getUserInfo(String userId, Object callBack, String successMethod) {
		// The reply goes to callBack instead of the context.
		builder("user/info", successMethod, "").addCallBack(callBack).addParams("userId", userId).post();
	}

	/** 修改当前用户的一项资料 */
	public void updateUser(String key, String value, String successMethod) {
		// The logged-in user's id goes with the field name and new value; for example, key
		// "birthday" with value "1990-01-01".
		builder("user/update", successMethod, "").addParams("userId", userId())
				.addParams("key", key).addParams("value", value).post();
	}

	public void feedBack(String content, String name, String phone, String other, String successMethod) {
		builder("feedback", successMethod, "").addParams("userId", userId()).addParams("content", content)
				.addParams("name", name).addParams("phone", phone).addParams("other", other).post();
	}

	public void getVersion(String successMethod) {
		builder("version", successMethod, "").post();
	}

	// ---------------- 任务, 等级, 成长记录 ----------------

	public void finishMission(String userId, String missionNum, Object callBack, String successMethod, String failMethod) {
		// Quiet, so neither progress nor errors appear. The reply goes to callBack under whatever
		// names are given.
		quiet("mission/finish", successMethod, failMethod).addCallBack(callBack)
				.addParams("userId", userId).addParams("missionNum", missionNum).post();
	}

	public void getMissionList(String userId, String successMethod) {
		builder("mission/list", successMethod, "").addParams("userId", userId).post();
	}

	public void getLevelList(Object callBack, boolean isShowDialog, String successMethod) {
		// One flag controls both the dialog and the toast.
		builder("level/list", successMethod, "").addCallBack(callBack).isShowDialog(isShowDialog).setShowToast(isShowDialog).post();
	}

	public void getGrowRecordList(int pageNumber, String successMethod, Object callBack) {
		// Only the dialog is hidden; the error toast keeps its default. The page size is
		// PAGE_SIZE.
		builder("growth/list", successMethod, "").addCallBack(callBack).isShowDialog(false)
				.addParams("userId", userId()).addParams("pageNumber", "" + pageNumber)
				.addParams("pageSize", "" + PAGE_SIZE).post();
	}

	// ---------------- 菜谱 ----------------

	/** 首页推荐菜谱 */
	public void getCommentRecipeList(int pageNumber, String successMethod, Object callBack, String failMethod) {
		// Numbers are sent as text, so pageNumber 2 becomes "2".
		builder("recipe/recommend", successMethod, failMethod).addCallBack(callBack)
				.addParams("userId", userId()).addParams("pageNumber", "" + pageNumber)
				.addParams("pageSize", "" + PAGE_SIZE).post();
	}

	public void getAdvert(String successMethod, Object callBack) {
		quiet("advert/list", successMethod, "").addCallBack(callBack).post();
	}

	public void getPopularReciepList(int pageNumber, String name, String successMethod, String failMethod) {
		builder("recipe/popular", successMethod, failMethod).addParams("userId", userId())
				.addParams("name", name, name != null).addParams("pageNumber", "" + pageNumber)
				.addParams("pageSize", "" + PAGE_SIZE).post();
	}

	/** 按名称, 口味, 难度, 时间搜索 */
	public void getRecipeBySearchType(RecipeSearchType searchType, String successMethod, boolean isShowDialog) {
		// isShowDialog also controls the toast. taste, degree and time each come with a non-null
		// check, on top of the shared name and paging from search().
		search(searchType, PAGE_SIZE, "recipe/search", successMethod).isShowDialog(isShowDialog).setShowToast(isShowDialog)
				.addParams("taste", searchType.getTaste(), searchType.getTaste() != null)
				.addParams("degree", searchType.getDegree(), searchType.getDegree() != null)
				.addParams("time", searchType.getTime(), searchType.getTime() != null).post();
	}

	/** 按设备(产品key)搜索云菜谱 */
	public void getRecipeBySearchType2(RecipeSearchType searchType, String successMethod) {
		// Same shared prefix as above, but with a device filter and default dialog settings.
		search(searchType, PAGE_SIZE, "recipe/search", successMethod)
				.addParams("device", searchType.getDevice(), searchType.getDevice() != null).post();
	}

	public void getMyLikeRecipe(RecipeSearchType searchType, int pageSize, String successMethod) {
		// The page size comes from the caller instead of PAGE_SIZE.
		search(searchType, pageSize, "recipe/likeList", successMethod).post();
	}

	private XHttpUtils.Builder search(RecipeSearchType searchType, int pageSize, String url, String successMethod) {
		// Common prefix for the three search calls: user id, optional name, the page number from
		// searchType and the given size. The caller adds filters and calls post.
		return builder(url, successMethod, "").addParams("userId", userId())
				.addParams("name", searchType.getName(), searchType.getName() != null)
				.addParams("pageNumber", "" + searchType.getPageNumber()).addParams("pageSize", "" + pageSize);
	}

	/** 分类(tag)或设备(isDevice时tag为产品key)下的菜谱 */
	public void getClassifyRecipe(String tag, boolean isDevice, int pageNumber, String successMethod, String failMethod) {
		// isDevice is sent as "y" or "n". For example, a product key with isDevice true gives tag
		// set to that key and isDevice=y.
		builder("recipe/classify", successMethod, failMethod).addParams("userId", userId())
				.addParams("tag", tag).addParams("isDevice", isDevice ? "y" : "n")
				.addParams("pageNumber", "" + pageNumber).addParams("pageSize", "" + PAGE_SIZE).post();
	}

	public void getSearchTips(String name, String successMethod) {
		// Quiet, so no dialog or toast appears.
		quiet("recipe/tips", successMethod, "").addParams("name", name).post();
	}

	public void getHotTag(String successMethod, Object callBack) {
		quiet("recipe/hot", successMethod, "").addCallBack(callBack).post();
	}

	public void getRecipeDetail(String recipeId, String successMethod, String failMethod, boolean isShowDialog) {
		// The recipe id is sent as "id", together with the current user.
		builder("recipe/detail", successMethod, failMethod).isShowDialog(isShowDialog).setShowToast(isShowDialog)
				.addParams("id", recipeId).addParams("userId", userId()).post();
	}

	public void setRecipeLike(String recipeId, String successMethod, Object callBack) {
		builder("recipe/like", successMethod, "").addCallBack(callBack)
				.addParams("userId", userId()).addParams("recipeId", recipeId).post();
	}

	public void deleteRecipeLike(String recipeId, String successMethod, Object callBack) {
		builder("recipe/unlike", successMethod, "").addCallBack(callBack)
				.addParams("userId", userId()).addParams("recipeId", recipeId).post();
	}

	/** 摇一摇推荐菜谱 */
	public void shakeOneShake(String userId, String successMethod, String failMethod) {
		// The user id comes from the caller instead of the current user.
		builder("recipe/shake", successMethod, failMethod).addParams("userId", userId).post();
	}

	/** names为逗号分隔的食材名 */
	public void getBuySkill(String names, String successMethod) {
		builder("buyskill", successMethod, "").addParams("names", names).post();
	}

	// ---------------- 评论, 作品, 分享, 上传 ----------------

	public void getRecipeComments(String recipeId, int pageSize, int pageNumber, String successMethod, Object callBack, boolean isShowDialog) {
		// Parameter order here is recipeId, pageSize, pageNumber, while getCustomComments uses
		// themeId, pageNumber, pageSize. Both pass through comments(), which receives them in one
		// fixed order.
		comments(recipeId, TYPE_MENU, pageNumber, pageSize, successMethod, "").addCallBack(callBack)
				.isShowDialog(isShowDialog).setShowToast(isShowDialog).post();
	}

	public void getCustomComments(String themeId, int pageNumber, int pageSize, String successMethod, String failMethod) {
		comments(themeId, TYPE_CUSTOM, pageNumber, pageSize, successMethod, failMethod).post();
	}

	private XHttpUtils.Builder comments(String themeId, String themeType, int pageNumber, int pageSize, String successMethod, String failMethod) {
		// Shared by both theme types; themeType is TYPE_MENU or TYPE_CUSTOM.
		return builder("comment/list", successMethod, failMethod).addParams("themeId", themeId)
				.addParams("themeType", themeType).addParams("pageNumber", "" + pageNumber)
				.addParams("pageSize", "" + pageSize);
	}

	public void getCustomDetail(String themeId, String type, String successMethod) {
		builder("works/detail", successMethod, "").addParams("id", themeId).addParams("type", type).post();
	}

	/** 一个菜谱下用户晒出的作品 */
	public void getCustomList(String recipeId, int pageNumber, int pageSize, String successMethod, String failMethod) {
		// Only the dialog is hidden. The page size comes from the caller.
		builder("works/list", successMethod, failMethod).isShowDialog(false).addParams("recipeId", recipeId)
				.addParams("pageNumber", "" + pageNumber).addParams("pageSize", "" + pageSize).post();
	}

	public void addComment(String themeId, String themeType, String userId, String content, String successMethod) {
		builder("comment/add", successMethod, "").addParams("themeId", themeId).addParams("themeType", themeType)
				.addParams("userId", userId).addParams("content", content).post();
	}

	/** targetId为评论id, isReply时为回复id */
	public void replyComment(String targetId, String userId, String content, String successMethod, boolean isReply) {
		// isReply is sent as "y" or "n".
		builder("comment/reply", successMethod, "").addParams("targetId", targetId)
				.addParams("isReply", isReply ? "y" : "n").addParams("userId", userId)
				.addParams("content", content).post();
	}

	public void uploadFile(String fileType, File file, String successMethod, String failMethod, boolean isShowDialog) {
		// Sends the File itself as a parameter next to fileType. MeInfoActivity uses
		// FILE_TYLE_MENU_PIC for head images.
		builder("file/upload", successMethod, failMethod).isShowDialog(isShowDialog).setShowToast(isShowDialog)
				.addParams("fileType", fileType).addParams("file", file).post();
	}

	/** 晒作品, fileKey为上传图片返回的key */
	public void shareMyWork(String title, String content, String fileKey, String userId, String recipeId, String successMethod) {
		builder("works/add", successMethod, "").addParams("title", title).addParams("content", content)
				.addParams("fileKey", fileKey).addParams("userId", userId).addParams("recipeId", recipeId).post();
	}

	/** 记录一次分享, 不关心结果 */
	public void saveShare(Shared shared) {
		// Quiet with both method names empty. userId and type are always added; the other four
		// fields come with non-null checks.
		quiet("share/save", "", "").addParams("userId", shared.getUserId())
				.addParams("title", shared.getTitle(), shared.getTitle() != null)
				.addParams("themeId", shared.getThemeId(), shared.getThemeId() != null)
				.addParams("type", shared.getType()).addParams("content", shared.getContent(), shared.getContent() != null)
				.addParams("shareWay", shared.getShareWay(), shared.getShareWay() != null).post();
	}

	// ---------------- 设备 ----------------

	public void getDeviceList(String successMethod, boolean isShowDialog) {
		// The flag controls both the dialog and the toast.
		builder("device/list", successMethod, "").isShowDialog(isShowDialog).setShowToast(isShowDialog).addParams("userId", userId()).post();
	}

	public void bindDevice(String userId, String mac, String productKey, String did, String deviceName, String successMethod, String failMethod) {
		// Sends the caller's user id with the device's mac, product key, did and chosen name.
		builder("device/bind", successMethod, failMethod).addParams("userId", userId).addParams("mac", mac)
				.addParams("productKey", productKey).addParams("did", did).addParams("deviceName", deviceName).post();
	}

	/** 上报配置设备的结果, status为y或n */
	public void bindDeviceStatus(String userId, String productKey, String status, String successMethod) {
		// Quiet. productKey comes with a non-null check, and status is always sent.
		quiet("device/bindStatus", successMethod, "").addParams("userId", userId)
				.addParams("productKey", productKey, productKey != null).addParams("status", status).post();
	}

	public void updateDeviceName(String id, String deviceName, String successMethod) {
		// Sends the current user, the device record id and the new name.
		builder("device/rename", successMethod, "").addParams("userId", userId()).addParams("id", id)
				.addParams("deviceName", deviceName).post();
	}

	public void deleteDevice(String id, String passcode, String successMethod) {
		// Sends the current user, the device record id and the passcode.
		builder("device/delete", successMethod, "").addParams("userId", userId()).addParams("id", id)
				.addParams("passcode", passcode).post();
	}

	/** 柴火饭习惯 */
	public void getFireWoodRice(String mac, String successMethod) {
		// Quiet lookup keyed by the device mac.
		quiet("firewood/get", successMethod, "").addParams("mac", mac).post();
	}

	public void saveFireWoodRice(String mac, String taste, String riceSpecies, String successMethod) {
		builder("firewood/save", successMethod, "").addParams("mac", mac).addParams("taste", taste)
				.addParams("riceSpecies", riceSpecies).post();
	}

	/** location为"纬度,经度" */
	public void getWeather(String location, String successMethod) {
		// Quiet, so no dialog or toast appears.
		quiet("weather", successMethod, "").addParams("location", location).post();
	}

	// ---------------- 使用数据, 网点 ----------------

	/** data为使用记录的JSON数组 */
	public void updateData(String data, Object callBack, String successMethod, String failMethod) {
		// Quiet. The reply goes to callBack, and the current user's id is sent with the data.
		quiet("data/upload", successMethod, failMethod).addCallBack(callBack)
				.addParams("userId", userId()).addParams("data", data).post();
	}

	public void getOutlets(int pageNumber, String city, String successMethod) {
		// city comes with a non-null check; the page size is PAGE_SIZE.
		builder("outlets/list", successMethod, "").addParams("city", city, city != null)
				.addParams("pageNumber", "" + pageNumber).addParams("pageSize", "" + PAGE_SIZE).post();
	}
}
