/*
 * Plays the video at the "videoUrl" intent extra on a SurfaceView. It provides a play/pause
 * button, a position seek bar and a music-stream volume seek bar. The surface callback drives the
 * player's life: surfaceCreated builds a new MediaPlayer through playVideo, onPrepared starts it
 * and wires the seek bars, and surfaceDestroyed saves the position into currentProgress and
 * releases the player, so a recreated surface resumes from there. A background thread copies the
 * play position into sb_video while seekBarAutoFlag is true. playBarHandler hides the bottom
 * control bar three seconds after the last tap, and a screen wake lock is held between onResume
 * and onPause.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeClock;
import com.dalrerel.suqiaoqiao.food.delegate.VideoDelegate;
import com.dalrerel.suqiaoqiao.utils.ScreenSwitchUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoActivity extends BaseActvity<VideoDelegate> implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, View.OnClickListener {

    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private SeekBar sb_video;
    private SeekBar sb_voice;
    private ProgressBar progressBar;
    private ImageView iv_play;
    private ImageView iv_start;
    private String videoTimeString;
    private long videoTimeLong;
    private String pathString;
    /**
     * Playback position in milliseconds, saved when the surface is destroyed and sought back to in
     * onPrepared; it starts at 0, so the first preparation seeks to the beginning.
     */
    public int currentProgress;

    private AudioManager mAudioManager;
    /**
     * Loop condition for the polling runnable. It is set true in onPrepared or when
     * ChangePlayStatus resumes, and false on completion and in onDestroy; ChangePlayStatus starts
     * a new thread only while it is false.
     */
    private boolean seekBarAutoFlag = false;
    PowerManager powerManager;
    /**
     * Acquired afresh in each onResume and released in onPause if still held.
     */
    PowerManager.WakeLock wakeLock;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        pathString = getIntent().getStringExtra("videoUrl");
        Log.e("播放地址", pathString);
        // 找页面控件
        initViews();

        initVoice();

        // Schedules the first auto-hide of the bottom control bar three seconds after the screen
        // opens; any message reaching playBarHandler hides it.
        playBarHandler.sendEmptyMessageDelayed(0,3000);
        // 设置屏幕始终横屏
        ScreenSwitchUtils.init(this).setPortrait(false);
    }

    public void initViews() {
        surfaceView = (SurfaceView) this.findViewById(R.id.surfaceView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        sb_video = (SeekBar) findViewById(R.id.sb_video);
        sb_voice = (SeekBar) findViewById(R.id.sb_voice);
        iv_play = (ImageView) findViewById(R.id.iv_play);
        iv_start = (ImageView) findViewById(R.id.iv_start);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_bottom).setOnClickListener(this);
        // The tag on iv_play holds the play state: 1 while playing, 0 while paused.
        // ChangePlayStatus and the surface tap read it, so it must be set before any click can
        // arrive.
        iv_play.setTag(1);
        iv_play.setOnClickListener(this);
        surfaceView.setOnClickListener(this);
        // 取回surfaceHolder
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 添加回调函数
        surfaceHolder.addCallback(new SurfaceCallback());
    }

    public void initVoice() {

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // 最大音量
        int maxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 当前音量
        int currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);

        // The volume bar uses the stream's own index range, so its progress maps directly to a
        // volume step from 0 to maxVolume.
        sb_voice.setMax(maxVolume);

        sb_voice.setProgress(currentVolume);
    }

    /**
     * Ties the player to the surface. A fresh player is built each time the surface is created; on
     * destruction the position is saved and the player is released, so mediaPlayer is null while
     * no surface exists.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {

        }
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.e("surface", "created");
            // 把视频放在holder上显示
            playVideo();
        }
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.e("surface", "destroyed");
            // Null when no player was built yet or it was already released.
            if (mediaPlayer != null) {
                currentProgress = mediaPlayer.getCurrentPosition();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

    }

    /**
     * Builds a new player for pathString and prepares it asynchronously, and playback itself
     * begins in onPrepared. All four listeners are this activity, so completion, error and
     * buffering reports come back to its methods.
     */
    public void playVideo() {

        // 1建立
        mediaPlayer = new MediaPlayer();
        // 3还原
        mediaPlayer.reset();
        // 4设置类型
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 5设定监听
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        // 播放地址
        Uri uri = Uri.parse(pathString);
        // 6预加载
        try {
            // If this throws, prepareAsync is never reached, so onPrepared does not run and the
            // only feedback is the toast.
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "加载视频错误！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs once the data source is ready. The video bar's max is the duration in milliseconds, so
     * its progress and seekTo share the same units.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // 在prepared情况下进行加载
        progressBar.setVisibility(View.GONE);
        seekBarAutoFlag = true;
        // 设置进度条最大Max
        sb_video.setMax(mediaPlayer.getDuration());

        videoTimeLong = mediaPlayer.getDuration();

        videoTimeString = getShowTime(videoTimeLong);

        sb_video.setOnSeekBarChangeListener(new SeekBarChangeListener());

        sb_voice.setOnSeekBarChangeListener(new VoiceSeekBarChangeListener());
        // The display is attached after start, and the saved position is sought last, so after a
        // surface recreation playback continues from currentProgress rather than from zero.
        mediaPlayer.start();
        // 就是放在surfaceHolder上去看此是什么
        mediaPlayer.setDisplay(surfaceHolder);
        // Starts the polling thread; seekBarAutoFlag was set true above, so its loop runs until
        // completion or onDestroy clears the flag.
        new Thread(runnable).start();
        mediaPlayer.setScreenOnWhilePlaying(true);
        surfaceHolder.setKeepScreenOn(true);
        mediaPlayer.seekTo(currentProgress);
    }

    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // 位置发生变化的情况下去改变
            if (progress >= 0) {

                // Only drags by the user seek the player; progress set by the polling thread
                // arrives with fromUser false, so it does not feed back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    private class VoiceSeekBarChangeListener implements
            SeekBar.OnSeekBarChangeListener {

        /**
         * Progress is passed straight in as the volume index; the flags argument 0 changes the
         * volume without showing the system volume panel.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // 位置发生变化的情况下取改变
            if (progress >= 0) {
                // 改变音量
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        progress, 0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Hides the bottom control bar on any message. It is posted as message 0 with a three-second
     * delay, and removeMessages(0) before each repost restarts the countdown.
     */
    Handler playBarHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            viewDelegate.rlt_bottom.setVisibility(View.GONE);
        }
    };
    /**
     * While seekBarAutoFlag is true, copies the player's position into sb_video whenever the
     * player is playing. Once the flag turns false the loop ends and the thread exits, and an
     * exception ends it too.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                while (seekBarAutoFlag) {
                    // mediaPlayer can become null while this loop runs, because surfaceDestroyed
                    // and onDestroy release it.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            sb_video.setProgress(mediaPlayer
                                    .getCurrentPosition());
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // A tap on the video toggles the control bar and restarts its three-second hide timer;
            // if playback is paused (tag 0), the same tap also resumes it.
            case R.id.surfaceView:
                playBarHandler.removeMessages(0);
                playBarHandler.sendEmptyMessageDelayed(0,3000);
                viewDelegate.rlt_bottom.setVisibility(viewDelegate.rlt_bottom.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                int tag = (int) iv_play.getTag();
                if (tag == 0) {
                    ChangePlayStatus();
                }
                break;
            case R.id.iv_play:
                ChangePlayStatus();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Switches between paused and playing according to the iv_play tag, swapping the button icon
     * and showing iv_start while paused. On resume, the polling thread is started again only if it
     * had stopped, as after onCompletion cleared seekBarAutoFlag. Nothing happens while no player
     * exists.
     */
    private void ChangePlayStatus() {
        if (mediaPlayer != null) {
            int tag = (int) iv_play.getTag();
            if (tag == 1) {
                iv_play.setTag(0);
                iv_start.setVisibility(View.VISIBLE);
                iv_play.setImageDrawable(getResources().getDrawable(
                        R.drawable.screen_media_button_play));
                mediaPlayer.pause();
            } else {
                iv_play.setTag(1);
                iv_start.setVisibility(View.GONE);
                iv_play.setImageDrawable(getResources().getDrawable(
                        R.drawable.screen_media_button_stop));
                mediaPlayer.start();
                if (seekBarAutoFlag == false) {
                    seekBarAutoFlag = true;
                    new Thread(runnable).start();
                }
            }
        }
    }

    /**
     * Fills the bar to the full duration and stops the polling loop. It then calls
     * ChangePlayStatus, which with tag 1 pauses and shows the play icon, so a later tap restarts
     * playback.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // videoTimeLong is the duration stored in onPrepared; it passes through a string to become
        // the int that setProgress takes.
        sb_video.setProgress(Integer.parseInt(String.valueOf(videoTimeLong)));
        seekBarAutoFlag = false;
        mediaPlayer.seekTo(-1);
        ChangePlayStatus();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.e("text", "onBufferingUpdate-->" + percent);
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, and MediaPlayer then calls
     * onCompletion, which resets the controls to the paused state.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                showToast("加载视频失败");
                break;
        }
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                showToast("加载视频失败");
                break;
        }
        return false;
    }

    /**
     * The thread started here loops only if seekBarAutoFlag is already true, as when the activity
     * returns with a prepared player; otherwise it returns at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 找到需要更新的位置
        new Thread(runnable).start();
        // 电源的申请
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE 表示锁住某个以后是否能再亮
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                |
                PowerManager.ON_AFTER_RELEASE, "");
        // 上锁，不让开启黑屏，在onPause中释放
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 解锁
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaPlayer != null) {
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops the polling thread even when surfaceDestroyed has already released the
            // player, so it does not spin on after the screen is gone.
            seekBarAutoFlag = false;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the pattern by whole minutes after integer division. For example, 90 minutes is
     * 5,400,000 ms; 5400000 / 1000 / 60 = 90, which is above 60, so "hh:mm:ss" is used. Exactly 60
     * minutes gives 60, which is not above 60, so "mm:ss" is used.
     */
    @SuppressLint("SimpleDateFormat")
	public String getShowTime(long time) {
        // 改变时间的样式
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time); // 时间戳转换成时间

        SimpleDateFormat sdf = null;
        if ((time / 1000 / 60) > 60) {
            sdf = new SimpleDateFormat("hh:mm:ss");
        } else {
            sdf = new SimpleDateFormat("mm:ss");
        }
        String times = sdf.format(calendar.getTime());
        return times;
    }

    @Override
    public void showClockPopupWindow(RecipeClock recipeClock) {
        super.showClockPopupWindow(recipeClock);
    }


}
