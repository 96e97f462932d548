/*
 * Runs the settings screen. One click handler routes taps to logout, feedback, about-us, the
 * recommend popup, two bundled agreement pages in WebViewActivity, and an update check. Each share
 * button in the recommend popup closes the popup, then shareApp picks a ShareUtils call for that
 * channel; the WeChat, QQ and Sina calls get this activity as their PlatformActionListener. A
 * share is reported to the server as mission "4" for a logged-in user at one of three points:
 * right after launching it, in onComplete, or in onResume when the global WeChat flag is set. The
 * update check asks for the server version and compares it with the installed versionName in
 * getVersionResponse.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.me.delegate.SettingDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.ShareUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActvity <SettingDelegate> implements PlatformActionListener {

    /**
     * Download path taken from the last version reply. It is kept in a field so the update
     * dialog's click listener reads it at click time, prefixed with NetUtils.IP.
     */
    String update_url;

    /**
     * Dispatches on the view id; an id with no matching case does nothing.
     */
    @Override  @OnClick({2131558605, 2131558634, 2131558635, 2131558636, 2131558639, 2131558593, 2131558638, 2131558637})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_confirm: //取消分享
                viewDelegate.dismissPopupWindow();
                break;
            // Each share case closes the popup before starting the share, so the popup is gone
            // whatever the share outcome.
            case R.id.command_wechat_tv: //微信好友分享
                viewDelegate.dismissPopupWindow();
                shareApp(R.id.command_wechat_tv);
                break;
            case R.id.command_wechat_circle_tv: //微信朋友圈分享
                viewDelegate.dismissPopupWindow();
                shareApp(R.id.command_wechat_circle_tv);
                break;
            case R.id.command_qq_tv: //QQ好友分享
                viewDelegate.dismissPopupWindow();
                shareApp(R.id.command_qq_tv);
                break;
            case R.id.command_sina_tv: //新浪微博分享
                viewDelegate.dismissPopupWindow();
                shareApp(R.id.command_sina_tv);
                break;
            case R.id.command_msg_tv: //短信内容分享
                viewDelegate.dismissPopupWindow();
                shareApp(R.id.command_msg_tv);
                break;
            case R.id.command_email_tv: //邮件分享
                viewDelegate.dismissPopupWindow();
                shareApp(R.id.command_email_tv);
                break;
            // Logout first cancels notification id 0, clears the stored user and resets device
            // state, and only then broadcasts the user change and closes. The broadcast therefore
            // goes out after the state is already emptied.
            case R.id.bt_logout:
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.
                        NOTIFICATION_SERVICE);
                mNotificationManager.cancel(0);
                settingManager.cleanUser();
                deviceManager.setAllDeviceLogout(false);
                deviceManager.clearAllDevice();
                deviceManager.resetDeviceList();
                sendUserChangedBroadcast();
                finish();
                break;
            case R.id.tvBaseBarLeft:
                finish();
                break;
            case R.id.tv_feedback:
                nextActivity(FeedbackActivity.class);
                break;
            case R.id.tv_aboutus:
                nextActivity(AboutUsActivity.class);
                break;
            case R.id.tv_recommonded:
                viewDelegate.showRecommendPopupWindow();
                break;
            case R.id.tv_agree:
                // Both agreement entries open WebViewActivity on a page under the app's assets;
                // WebViewActivity reads the "url" and "title" extras in its onCreate.
                Intent intentAgree = new Intent();
                intentAgree.setClass(this,WebViewActivity.class);
                intentAgree.putExtra("url","file:///android_asset/agree.html");
                intentAgree.putExtra("title","用户使用协议");
                startActivity(intentAgree);
                break;
            case R.id.tv_private:
                Intent intent = new Intent();
                intent.setClass(this,WebViewActivity.class);
                intent.putExtra("url","file:///android_asset/private.html");
                intent.putExtra("title","隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_updateApp:
                // The argument matches the name of getVersionResponse below; keep the two in step
                // when renaming.
                netUtils.getVersion("getVersionResponse");
                break;
        }

    }

    /**
     * Maps a share button id to a channel. The WeChat and QQ cases report nothing here and rely on
     * onComplete or onResume. Sina, SMS and email report mission "4" right after launching, and
     * only when the current user id is non-empty. Sina also passes this listener, so it may report
     * again through onComplete.
     */
    public void shareApp(int id){
        switch (id){
            case R.id.command_wechat_tv:
                ShareUtils.getInstance(this).shareUrlToWeChat(Wechat.NAME, this);
                break;

            case R.id.command_wechat_circle_tv:
                ShareUtils.getInstance(this).shareUrlToWeChat(WechatMoments.NAME, this);
                break;

            case R.id.command_qq_tv:
                ShareUtils.getInstance(this).shareUrlToQQ(this);
                break;

            case R.id.command_sina_tv:
                ShareUtils.getInstance(this).shareUrlToSina(this);
                if(!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "", "");
                }
                break;
            case R.id.command_msg_tv:
                ShareUtils.getInstance(this).sharedUrlToSms();
                if(!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "", "");
                }
                break;
            case R.id.command_email_tv:
                ShareUtils.getInstance(this).sharedUrlToEmail();
                if(!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "", "");
                }
                break;
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors are only logged: no mission report and no toast.
        Log.e("error","shareError"+i+" "+throwable.toString());
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.e("error","shareComplete");
        // Reports mission "4" for a logged-in user before the UI work, on whatever thread delivers
        // the callback.
        if(!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
            netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "", "");
        }
        // The toast and the popup dismissal are posted to the UI thread because this callback need
        // not arrive on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SettingActivity.this,"分享成功",1000).show();
                viewDelegate.dismissPopupWindow();
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e("error","cancel");
    }

    public void getVersionResponse(String result){
        try {
            // Both "version" and "link" are read before either dialog is built; if either key is
            // missing, getString throws and no dialog appears.
            JSONObject jsonObject = new JSONObject(result);
            String oldVersion = getVersion();
            String newVersion = jsonObject.getString("version");
            update_url = jsonObject.getString("link");
            // Plain string equality, so any difference counts as an update, even a server version
            // lower than the installed one. Example: installed "1.2" and server "1.3" give the
            // text 可更新版本V1.3,您目前的版本是V1.2.
            if(oldVersion.equals(newVersion)){
                viewDelegate.showUpdateDialog("软件无更新", "您的软件已经是最新版本啦~", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SettingDelegate)viewDelegate).updateDialog.dismiss();
                    }
                });
            }else {
                viewDelegate.showUpdateDialog("软件更新提示", "可更新版本V" + newVersion + ",您目前的版本是V" + oldVersion, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // Opens NetUtils.IP followed by the stored link in whatever app handles
                        // ACTION_VIEW for that URI.
                        Uri contentUrl = Uri.parse(NetUtils.IP+update_url);
                        intent.setData(contentUrl);
                        startActivity(intent);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup throws.
     */
    public String getVersion(){
        String versionName = "";
        //获取packagemanager的实例
        try {
            PackageManager packageManager = getPackageManager();
            //getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 未登陆隐藏注销按钮
         */
        if(StringUtils.isEmpty(MyGloble.currentUser.getId())){
            viewDelegate.setVisibility(R.id.bt_logout, View.GONE);
        }else {
            viewDelegate.setVisibility(R.id.bt_logout, View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 客户端分享结果判断
         */
        if(MyGloble.isWechatShareSuccess) {//客户端分享
            if (!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "", "");
            }
        }
        // The flag is set outside this class. It is cleared on every resume whether or not a
        // report was sent, so one successful share is reported once and a stale flag cannot
        // trigger a later report.
        MyGloble.isWechatShareSuccess = false;
    }
}
