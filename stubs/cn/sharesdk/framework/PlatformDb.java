// Stand-in for ShareSDK's PlatformDb: the account a platform holds after authorization.
package cn.sharesdk.framework;

public class PlatformDb {
    String token = "", userId, userName, userIcon = "";

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
