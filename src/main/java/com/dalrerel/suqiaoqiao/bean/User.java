/*
 * Combines the server's profile data with local login data: the userName and pwd pair, gizwitsUid
 * and gizwitsToken for the device cloud, and otherPlat and otherToken for third-party login.
 * MyGloble.currentUser is one shared instance, and MainActivity uses its gizwitsUid to pick which
 * discovered devices belong to the user. All fields are plain values with getters and setters and
 * no checks.
 */
package com.dalrerel.suqiaoqiao.bean;

import java.util.List;

/**
 * 当前用户, 服务器的用户资料加上本地登录信息(设备云账号, 第三方登录).
 */
public class User {

	/**
	 * MyGloble sets this to an empty string on the shared instance before login.
	 */
	String id;
	String nickName;
	String name;
	String mobile;
	String email;
	String headImgUrl;
	String remark;
	String birthday;
	String address;
	String regTime;
	/**
	 * An int code, like MyGloble.Wechat_sex.
	 */
	int sex;
	/**
	 * The counters from here to publishNum are ints and read 0 when the server or caller never
	 * sets them.
	 */
	int level;
	int score;
	int exchange;
	int cookingNum;
	int integrateCount;
	int levelNum;
	int activeDegree;
	int commentNum;
	int shareNum;
	int likeNum;
	int publishNum;
	String userName;
	/**
	 * Per-user value, separate from the shared MyGloble.pwd constant.
	 */
	String pwd;
	/**
	 * Compared with each discovered device's binding in MainActivity.did4ActivityDiscovered, so
	 * devices are not matched until it is set.
	 */
	String gizwitsUid;
	String gizwitsToken;
	String otherPlat;
	String otherToken;
	/**
	 * Starts null, and the getter returns it as is without creating a list.
	 */
	List<GrowthRecord> growthRecords;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRegTime() {
		return regTime;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getExchange() {
		return exchange;
	}

	public void setExchange(int exchange) {
		this.exchange = exchange;
	}

	public int getCookingNum() {
		return cookingNum;
	}

	public void setCookingNum(int cookingNum) {
		this.cookingNum = cookingNum;
	}

	public int getIntegrateCount() {
		return integrateCount;
	}

	public void setIntegrateCount(int integrateCount) {
		this.integrateCount = integrateCount;
	}

	public int getLevelNum() {
		return levelNum;
	}

	public void setLevelNum(int levelNum) {
		this.levelNum = levelNum;
	}

	public int getActiveDegree() {
		return activeDegree;
	}

	public void setActiveDegree(int activeDegree) {
		this.activeDegree = activeDegree;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getShareNum() {
		return shareNum;
	}

	public void setShareNum(int shareNum) {
		this.shareNum = shareNum;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public int getPublishNum() {
		return publishNum;
	}

	public void setPublishNum(int publishNum) {
		this.publishNum = publishNum;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getGizwitsUid() {
		return gizwitsUid;
	}

	public void setGizwitsUid(String gizwitsUid) {
		this.gizwitsUid = gizwitsUid;
	}

	public String getGizwitsToken() {
		return gizwitsToken;
	}

	public void setGizwitsToken(String gizwitsToken) {
		this.gizwitsToken = gizwitsToken;
	}

	public String getOtherPlat() {
		return otherPlat;
	}

	public void setOtherPlat(String otherPlat) {
		this.otherPlat = otherPlat;
	}

	public String getOtherToken() {
		return otherToken;
	}

	public void setOtherToken(String otherToken) {
		this.otherToken = otherToken;
	}

	public List<GrowthRecord> getGrowthRecords() {
		return growthRecords;
	}

	public void setGrowthRecords(List<GrowthRecord> growthRecords) {
		this.growthRecords = growthRecords;
	}

}
