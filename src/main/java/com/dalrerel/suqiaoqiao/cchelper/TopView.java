/*
 * Builds a floating overlay panel that the user can drag around the screen and that holds stop,
 * voice, video and camera controls, a traffic label, a provider label and a camera preview
 * surface. init() inflates the layout and finds its views by resource name, and prepares window
 * layout parameters anchored top-left at two fifths of the screen height. The caller adds the view
 * through WindowManager with getWindowManagerLayoutParams(), because updateViewPosition() can only
 * relayout an attached view. onInterceptTouchEvent and onTouchEvent share isMove and the last down
 * position: once a finger travels past the touch slop, the gesture is treated as a drag that moves
 * the window. The remaining setters swap icons, enabled state and pause flags on the toggle
 * buttons.
 */
package com.dalrerel.suqiaoqiao.cchelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.RemoteAssistanceManager;
import com.dalrerel.suqiaoqiao.utils.MyAnimations;

public class TopView extends LinearLayout {
	/**
	 * Static, so every instance shares them, and INIT_Y is overwritten by each init().
	 */
	private static int INIT_X = 0;
	private static int INIT_Y = 0;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
	private ImageButton mButton = null;
	private ImageButton mVoiceBtn = null;
	private ImageButton mVideoToggleBtn = null;
	private ImageButton mCameraBtn = null;
	private ImageView mMainView = null;
	private TextView mFlowView = null;
	private TextView mProviderId;
	private SurfaceView mSurfaceView;

	private boolean isMove = false;
	private int mTouchSlop;

	public TopView(Context context) {
		super(context);
		init(context);
	}

	public TopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Finger offset inside the view at ACTION_DOWN, subtracted when positioning the window.
	 */
	private float mTouchX;
	private float mTouchY;
	/**
	 * Window target recomputed on every onTouchEvent: raw touch point minus half the view size,
	 * with y also minus the status bar.
	 */
	private float x;
	private float y;
	private RelativeLayout rl_control;
	private RelativeLayout rlt_control;

	@SuppressLint("NewApi")
	private void init(Context context) {
		// 获取WindowManager
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();

		// For example, a height of 1920 gives a starting y of 768.
		INIT_Y = screenHeight * 2 / 5;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Layout and view ids are looked up by name through CChelperToolUtil, so the names must
		// match the packaged resources.
		View view = inflater.inflate(CChelperToolUtil.getResourceIdByType(
				getContext(), "cc_float_view_layout", "layout"), this);
		mFlowView = (TextView) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_flowText", "id"));
		mMainView = (ImageView) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_imageView", "id"));
		mButton = (ImageButton) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_floatBtn", "id"));
		rl_control = (RelativeLayout) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "rl_control", "id"));
		mVideoToggleBtn = (ImageButton) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_floatBtn1", "id"));
		// The three toggle buttons start disabled until their set...Enabled(true) call.
		mVideoToggleBtn.setEnabled(false);

		mVoiceBtn = (ImageButton) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_voiceBtn", "id"));
		mVoiceBtn.setEnabled(false);

		mCameraBtn = (ImageButton) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_cameraBtn", "id"));
		mCameraBtn.setEnabled(false);

		mProviderId = (TextView) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_providerId", "id"));

		mSurfaceView = (SurfaceView) view.findViewById(CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_surfaceView", "id"));

		// Minimum travel in pixels before a gesture counts as a drag.
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		isMove = false;

		windowManagerParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 系统提示类型,重要
		windowManagerParams.format = 1;
		windowManagerParams.flags = 40;
		// Top-left gravity makes x and y plain offsets from the screen's top-left corner.
		windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP; // 停靠在左上角
		windowManagerParams.x = (int) INIT_X;
		windowManagerParams.y = (int) INIT_Y;
		windowManagerParams.width = LayoutParams.WRAP_CONTENT;
		windowManagerParams.height = LayoutParams.WRAP_CONTENT; 
		// A tap on the main image replays the show animation on the control area over 300 ms.
		mMainView.setOnClickListener(new OnClickListener() {
			// 这里处理的点击事件

			@Override
			public void onClick(View arg0) {
				MyAnimations.showAnimation(rl_control,  300);
				
			}
		});
		// Posted so the control area is shown instantly, with zero duration, after init() returns.
		mMainView.post(new Runnable() {
			
			@Override
			public void run() {

				MyAnimations.showAnimation(rl_control, 0);
				
			}
		});
	}

	public WindowManager.LayoutParams getWindowManagerLayoutParams() {
		return windowManagerParams;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		final float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isMove = false;
			mLastX = x;
			mLastY = y;
			break;

		case MotionEvent.ACTION_MOVE: {
			final int xDiff = (int) Math.abs(x - mLastX);
			final int yDiff = (int) Math.abs(y - mLastY);
			if (xDiff > mTouchSlop || yDiff > mTouchSlop) {
				isMove = true;
			}
			break;
		}

		// Clearing the flag on release makes the next gesture start as a tap.
		case MotionEvent.ACTION_UP:
			if (isMove) {
				isMove = false;
			}
		}
		return isMove;
	}

	/**
	 * Down position recorded here on ACTION_DOWN and compared by both touch methods.
	 */
	private float mLastX = 0;
	private float mLastY = 0;

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.e("height+w", getHeight() + "  " + getWidth());
		Rect frame = new Rect();
		// The top of the visible frame is taken as the status bar height so that y is in window
		// coordinates.
		getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		// Example: rawX 500 with width 200 gives x 400; rawY 800 with status bar 60 and height 100
		// gives y 690; with a down offset of 30 and 20, the window moves to 370, 670.
		x = event.getRawX() - getWidth() / 2;
		y = event.getRawY() - statusBarHeight - getHeight() / 2;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:/* 按下事件 */
			mTouchX = event.getX();
			mTouchY = event.getY();
			Log.i("tag", "startX" + mTouchX + "====startY" + mTouchY);
			break;
		// A drag gets one final reposition, and the offsets are then cleared for the next gesture.
		case MotionEvent.ACTION_UP:
			if (isMove) {
				updateViewPosition();
				isMove = false;
			}
			mTouchX = mTouchY = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Repeats the slop test for gestures that reached this method without interception
			// marking them as moves.
			if (!isMove) {
				final int xDiff = (int) Math.abs(event.getX() - mLastX);
				final int yDiff = (int) Math.abs(event.getY() - mLastY);
				if (xDiff > mTouchSlop || yDiff > mTouchSlop) {
					isMove = true;
				}
			}
			if (isMove) {
				updateViewPosition();
			}
			break;
		}
		// Consuming every event keeps the later MOVE and UP events coming to this view.
		return true;

	}

	/**
	 * Flags only record the last state the caller set, and isPaused and its siblings return them.
	 */
	private boolean mPaused = false;
	private boolean mVoicePaused = false;
	private boolean mCameraPaused = false;

	/**
	 * Enabled shows the blue play icon, disabled shows the grey one.
	 */
	public void setVideoToggleButtonEnabled(boolean enabled) {
		if (enabled) {
			mVideoToggleBtn.setImageResource(CChelperToolUtil
					.getResourceIdByType(getContext(),
							"cc_button_blue_play", "drawable"));
		} else {
			mVideoToggleBtn.setImageResource(CChelperToolUtil
					.getResourceIdByType(getContext(),
							"cc_button_grey_play", "drawable"));
		}
		mVideoToggleBtn.setEnabled(enabled);
	}

	/**
	 * Changes only the icon and flag; the enabled state is left as it was.
	 */
	public void setVideoToggleButtonState(boolean pause) {
		mPaused = pause;
		if (pause) {
			mVideoToggleBtn.setImageResource(CChelperToolUtil
					.getResourceIdByType(getContext(),
							"cc_button_grey_play", "drawable"));
		} else {
			mVideoToggleBtn.setImageResource(CChelperToolUtil
					.getResourceIdByType(getContext(),
							"cc_button_blue_play", "drawable"));
		}
	}

	public boolean isPaused() {
		return mPaused;
	}

	public void setFlowStatistics(String flow) {
		if (mFlowView != null) {
			mFlowView.setText(flow);
		}
	}

	public void setVoiceToggleButtonEnabled(boolean enabled) {
		if (enabled) {
			mVoiceBtn.setImageResource(CChelperToolUtil.getResourceIdByType(
					getContext(), "cc_voip_on", "drawable"));
		} else {
			mVoiceBtn.setImageResource(CChelperToolUtil.getResourceIdByType(
					getContext(), "cc_voip_off", "drawable"));
		}
		mVoiceBtn.setEnabled(enabled);
	}

	/**
	 * Paused shows the voip-off icon, otherwise voip-on.
	 */
	public void setVoiceToggleButtonState(boolean pause) {
		mVoicePaused = pause;
		mVoiceBtn
				.setImageResource(mVoicePaused ? CChelperToolUtil
						.getResourceIdByType(getContext(), "cc_voip_off",
								"drawable") : CChelperToolUtil
						.getResourceIdByType(getContext(), "cc_voip_on",
								"drawable"));
	}

	public void setCameraToggleButtonEnabled(boolean enabled) {
		if (enabled) {
			mCameraBtn.setImageResource(CChelperToolUtil.getResourceIdByType(
					getContext(), "cc_camera_blue_play", "drawable"));
		} else {
			mCameraBtn.setImageResource(CChelperToolUtil.getResourceIdByType(
					getContext(), "cc_camera_grey_stop", "drawable"));
		}
		mCameraBtn.setEnabled(enabled);
	}

	/**
	 * Paused shows the grey stop icon, otherwise the blue play icon.
	 */
	public void setCameraToggleButtonState(boolean pause) {
		mCameraPaused = pause;
		mCameraBtn.setImageResource(mCameraPaused ? CChelperToolUtil
				.getResourceIdByType(getContext(), "cc_camera_grey_stop",
						"drawable") : CChelperToolUtil.getResourceIdByType(
						getContext(), "cc_camera_blue_play", "drawable"));
	}

	public boolean isVoicePaused() {
		return mVoicePaused;
	}

	public boolean isCameraPaused() {
		return mCameraPaused;
	}

	public void setStopOnClickListener(OnClickListener listener) {
		mButton.setOnClickListener(listener);
	}

	public void setVoiceToggleOnClickListener(OnClickListener listener) {
		mVoiceBtn.setOnClickListener(listener);
	}

	public void setVideoToggleOnClickListener(OnClickListener listener) {
		mVideoToggleBtn.setOnClickListener(listener);
	}

	public void setCameraToggleOnclickListener(OnClickListener listener) {
		mCameraBtn.setOnClickListener(listener);
	}

	public void setProvider(String provider) {
		if (mProviderId != null) {
			mProviderId.setText(provider);
		}
	}

	public SurfaceView getSurfaceView() {
		return mSurfaceView;
	}

	/**
	 * The surface is handed to the RemoteAssistanceManager singleton before it becomes visible,
	 * and the camera button is enabled; this does nothing if the layout has no surface view.
	 */
	public void showCameraPreview() {
		if (mSurfaceView != null) {
			RemoteAssistanceManager.getInstance().setCustomSurfaceView(
					mSurfaceView);
			mSurfaceView.setVisibility(VISIBLE);
			setCameraToggleButtonEnabled(true);
			Logger.d(" add surfaceView success");
		}
	}

	/**
	 * Hides the preview and disables the camera button without changing what the manager was
	 * given.
	 */
	public void closeCameraPreview() {
		if (mSurfaceView != null) {
			mSurfaceView.setVisibility(GONE);
			setCameraToggleButtonEnabled(false);
		}
	}

	/**
	 * 用于更新xy坐标
	 */
	private void updateViewPosition() {
		// Uses the x and y from the latest onTouchEvent, so it must be called only from there.
		windowManagerParams.x = (int) (x - mTouchX);
		windowManagerParams.y = (int) (y - mTouchY);
		windowManager.updateViewLayout(this, windowManagerParams);// 刷新显示
	}
}
