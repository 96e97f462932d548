/*
 * Shows the user's task list, level list and star score, and counts the score up on screen when a
 * rise was flagged earlier. Each netUtils request names the handler method below that receives its
 * reply. Tapping the share task opens a popup, and each share route reports task "4" as done. The
 * server's reply to that report reloads tasks, levels and user info. getUserInfoResponse copies
 * the new values into MyGloble.currentUser and sets MyGloble.isNewScore and oldScore, which
 * setScore uses to animate the count.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Level;
import com.dalrerel.suqiaoqiao.bean.Mission;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.me.delegate.MissionDelegate;
import com.dalrerel.suqiaoqiao.utils.ShareUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;

import java.util.HashMap;
import java.util.Random;

public class MissionActivity extends BaseActvity<MissionDelegate> implements PlatformActionListener
{

    /**
     * Latest task page; each reply sets its list to null before refreshPageBean takes the new
     * page, so the view gets only the fresh list.
     */
    PageBean<Mission> pageMission = new PageBean<>();
    PageBean<Level>   pageLevel   = new PageBean<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Both lists are reloaded on every create, and the score is set straight away without
        // waiting for either reply.
        netUtils.getMissionList(MyGloble.currentUser.getId(), "getMissionResponse");
        netUtils.getLevelList(this, true, "getLevelResponse");
        setScore();
    }

    public void setScore() {
        // When a rise was flagged, the count starts at the old score and moneyHandler moves it up
        // to the current score; otherwise the current score is shown at once. Example: oldScore
        // 120 and score 130 start the display at 120 and end it at 130.
        if (MyGloble.isNewScore) {
            addCount = MyGloble.oldScore;
            moneyHandler.sendEmptyMessage(0);
            //设置星星数
        } else {
            viewDelegate.setTextViewText(R.id.start_value_tv, "当前星值" + ":" + MyGloble.currentUser.getScore());
        }
        // Clearing the flag here means a score rise is animated only once, even if setScore runs
        // again.
        MyGloble.isNewScore = false;
    }

    public void getMissionResponse(String result) {
        PageBean<Mission> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Mission>>() {
        }.getType());

        pageMission.setList(null);
        pageMission.refreshPageBean(tempRecipe);
        MissionDelegate delegate = viewDelegate;
        delegate.setMissionAdapter(pageMission.getList());
    }

    public void getLevelResponse(String result) {
        PageBean<Level> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Level>>() {
        }.getType());

        pageLevel.setList(null);
        pageLevel.refreshPageBean(tempRecipe);
        MissionDelegate delegate = viewDelegate;
        delegate.setLevelList(pageLevel.getList());
        // The level list is also saved through SettingManager, so the same levels stay available
        // after this screen closes.
        Log.e("missionsize", "" + pageLevel.getList().size());
        //设置到sharedpreferences
        new SettingManager(this).setLevel(pageLevel.getList());

    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.tvBaseBarLeft)
    public void leftAction(View view) {
        this.finish();
    }

    @OnClick(R.id.level_relativeLayout)
    public void levelAction(View view) {
        nextActivity(LevelActivity.class);
    }

    /**
     * 进入星值详情界面
     *
     * @param view
     */
    @OnClick(R.id.start_relativelayout)
    public void scoreActivity(View view) {
        nextActivity(ScroeActivity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Task buttons carry their task number as an Integer tag. Their click then also reaches
        // the switch below, where it matches no case.
        if (v.getId() == R.id.mission_btn) {
            int mission = (int) v.getTag();
            finishMission(mission);
        }
        // The six share buttons fall through to one branch: close the popup, then let shareApp
        // choose the channel by view id.
        switch (v.getId()) {
            //微信好友
            case R.id.command_wechat_tv:

                //朋友圈
            case R.id.command_wechat_circle_tv:
                //qq
            case R.id.command_qq_tv:
                //微博
            case R.id.command_sina_tv:
                //短信
            case R.id.command_msg_tv:
                //email
            case R.id.command_email_tv:
                viewDelegate.dismissPopupWindow();
                shareApp(v.getId());
                break;

            default:
                break;
        }
    }

    /**
     * Task 2 opens the profile screen and closes this one. Task 3 closes this screen and raises
     * the isErrorReturn flag, and task 4 opens the share popup. Any other number does nothing.
     */
    public void finishMission(int mission) {
        Intent intent = new Intent();
        switch (mission) {
            case 2:
                //完善信息
                intent.setClass(this, MeInfoActivity.class);
                startActivity(intent);
                finish();
                break;
            case 3:
                finish();
                //返回到菜谱界面
                MyGloble.isErrorReturn = true;
                break;
            case 4:
                //分享界面
                viewDelegate.showRecommendPopupWindow();

                break;
        }
    }

    /**
     * WeChat, Moments, QQ and Weibo pass this activity as the share listener, so onComplete
     * reports the task for them. For Weibo, SMS and email the task report is also sent right after
     * the share call. A report is sent only when the current user has a non-empty id.
     */
    public void shareApp(int id) {
        switch (id) {
            //微信好友
            case R.id.command_wechat_tv:
                ShareUtils.getInstance(this).shareUrlToWeChat(Wechat.NAME, this);

                break;
            //朋友圈
            case R.id.command_wechat_circle_tv:
                ShareUtils.getInstance(this).shareUrlToWeChat(WechatMoments.NAME, this);
                break;
            //qq
            case R.id.command_qq_tv:
                ShareUtils.getInstance(this).shareUrlToQQ(this);
                break;
            //微博
            case R.id.command_sina_tv:
                ShareUtils.getInstance(this).shareUrlToSina(this);

                if (!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "shareMissionResponse",
                            "");
                }
                break;
            //短信
            case R.id.command_msg_tv:
                ShareUtils.getInstance(this).sharedUrlToSms();
                if (!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "shareMissionResponse",
                            "");
                }
                break;
            //email
            case R.id.command_email_tv:
                ShareUtils.getInstance(this).sharedUrlToEmail();
                if (!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "shareMissionResponse",
                            "");
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.e("error", "shareError" + i + " " + throwable.toString());
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.e("error", "shareComplete");
        if (!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
            netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "shareMissionResponse", "");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MissionActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                viewDelegate.dismissPopupWindow();
            }
        });

    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e("error", "cancel");
    }


    @Override
    protected void onResume() {

        super.onResume();
        // isWechatShareSuccess is set outside this screen. It is checked on every resume and then
        // cleared, so one success leads to one report.
        if (MyGloble.isWechatShareSuccess && !StringUtils.isEmpty(MyGloble.currentUser.getId())) {
            netUtils.finishMission(MyGloble.currentUser.getId(), "4", this, "shareMissionResponse", "");
        }
        MyGloble.isWechatShareSuccess = false;
    }

    public void getUserInfoResponse(String result) {
        User userInfo = JSONObject.parseObject(result, User.class);
        // Level-up is flagged only when the server level differs from the stored one and is not 0.
        if( MyGloble.currentUser.getLevel() != userInfo.getLevel() ){
            if( userInfo.getLevel() != 0 ){
                MyGloble.isLevelUp = true;
            }
        }

        if (userInfo.getScore() > MyGloble.currentUser.getScore()) {
            MyGloble.isNewScore = true;
            MyGloble.oldScore = MyGloble.currentUser.getScore();
        }
        MyGloble.currentUser.setHeadImgUrl(userInfo.getHeadImgUrl());
        MyGloble.currentUser.setBirthday(userInfo.getBirthday());

        MyGloble.currentUser.setSex(userInfo.getSex());
        MyGloble.currentUser.setRemark(userInfo.getRemark());
        MyGloble.currentUser.setCookingNum(userInfo.getCookingNum());
        MyGloble.currentUser.setRegTime(userInfo.getRegTime());
        MyGloble.currentUser.setScore(userInfo.getScore());
        MyGloble.currentUser.setCommentNum(userInfo.getCommentNum());
        MyGloble.currentUser.setShareNum(userInfo.getShareNum());
        MyGloble.currentUser.setLikeNum(userInfo.getLikeNum());
        MyGloble.currentUser.setNickName(userInfo.getNickName());
        MyGloble.currentUser.setAddress(userInfo.getAddress());
        MyGloble.currentUser.setEmail(userInfo.getEmail());
        MyGloble.currentUser.setActiveDegree(userInfo.getActiveDegree());
        MyGloble.currentUser.setName(userInfo.getName());
        MyGloble.currentUser.setPublishNum(userInfo.getPublishNum());
        MyGloble.currentUser.setMobile(userInfo.getMobile());

        MyGloble.currentUser.setLevel(userInfo.getLevel());
        MyGloble.currentUser.setLevelNum(userInfo.getLevelNum());
        MyGloble.currentUser.setExchange(userInfo.getExchange());
        // The updated user is saved before the view refresh, so the saved copy matches what is
        // shown.
        new SettingManager(this).setCurrentUser(MyGloble.currentUser);
        setScore();
        // The level list may have been drawn before this reply, with the old score.
        if (pageLevel.getList() != null) {
            viewDelegate.setLevelList(pageLevel.getList());
        }
    }

    /**
     * 分享成功之后 刷新任务列表
     *
     * @param result
     */
    public void shareMissionResponse(String result) {
        // After a share is reported, the three reloads refresh the task list, the levels and the
        // user. The user reply then drives the score animation.
        netUtils.getMissionList(MyGloble.currentUser.getId(), "getMissionResponse");
        netUtils.getLevelList(this, true, "getLevelResponse");
        netUtils.getUserInfo(MyGloble.currentUser.getId(), this, "getUserInfoResponse");
    }

    /**
     * Current value shown by the count animation; setScore seeds it with the old score.
     */
    int addCount;
    /**
     * Each message shows addCount. If it is still below the score, nextInt(5) adds 0 to 4 and
     * another message follows in 30 ms, so some ticks do not move. Once the count reaches or
     * passes the score, the exact score replaces it. Example: 128 plus 4 is 132, which is past
     * 130, so 130 is written.
     */
    Handler moneyHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            if (viewDelegate != null) {
                viewDelegate.setTextViewText(R.id.start_value_tv, "当前星值:" + addCount);
                // 判断星值是否达到那么多
                if (addCount < MyGloble.currentUser.getScore()) {
                    // 增加星值
                    addCount += new Random().nextInt(5);
                    sendEmptyMessageDelayed(0, 30L);
                } else {
                    viewDelegate.setTextViewText(R.id.start_value_tv, "当前星值" + ":" + MyGloble.currentUser.getScore());
                }
            }

        }

    };

}
