/*
 * Wraps an AlertDialog that holds a RatingBar and a score label, reporting the chosen rating to
 * one listener when OK is pressed. show() starts a ten-second timer whose message reports a rating
 * of 0 and then dismisses the dialog. dismiss() and cancel() remove that timer and call release(),
 * which nulls every field, so after either call show() and isShowing() act as if no dialog exists.
 */
package com.dalrerel.suqiaoqiao.cchelper;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;

public class RatingDialog {
	private static final String TAG = "RatingDialog";
	
	/**
	 * Ten seconds in milliseconds, the delay show() passes to sendEmptyMessageDelayed.
	 */
	private static final int DELAY_DISMISS_TIME = 10 * 1000;
	private static final int MSG_DISMISS_DIALOG = 0;

	private RatingBar mRatingBar;
	private RatingBar.OnRatingBarChangeListener mRatingChangeListener;
	private Dialog mDialog;
	private TextView mScoreText;
	private Context mContext;
	
	/**
	 * Handles the timeout: the listener is told 0 with fromUser true before dismiss() runs,
	 * because dismiss() releases the bar and listener references.
	 */
	private Handler mHandler  = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case MSG_DISMISS_DIALOG:{
				if (mRatingChangeListener != null) {
					mRatingChangeListener.onRatingChanged(mRatingBar, 0, true);
				}
				dismiss();
				break;
			}
			default:
				break;
			}
		}
		
	};

	public RatingDialog(Context context) {
		this.mContext = context;
		init(context);
	}
	/**
	 * After this the internal bar listener stops updating the label, since mContext is null, and
	 * setScoreText does nothing.
	 */
	public void release(){
		mRatingBar = null;
		mDialog = null;
		mScoreText = null;
		mRatingChangeListener = null;
		mContext = null;
	}
	@TargetApi(11)
	private void init(Context context) {
		View v = View.inflate(context, R.layout.cc_ratingbar_dialog, null);
		if (v != null) {
			mRatingBar = (RatingBar) v.findViewById(R.id.cc_ratingBar);
			mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
						@Override
						public void onRatingChanged(RatingBar ratingBar,
								float rating, boolean fromUser) {
							// Rounds to a whole score that picks the plural form and fills its
							// count, e.g. 3.5 becomes 4.
							int score = Math.round(rating);
							if(mContext!=null){
								Resources res = mContext.getResources();
								String scores = res.getQuantityString(
										R.plurals.cc_rating_scores, score,
										Integer.valueOf(score));
								setScoreText(scores);
							}
						}
					});
			mScoreText = (TextView) v.findViewById(R.id.cc_score_label);

		}
		// Not cancelable, so the back key does not close it; it ends through OK, the timeout,
		// cancel() or dismiss().
		mDialog = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT).setTitle(R.string.cc_satisfaction_for_service)
				.setView(v).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mRatingChangeListener != null) {
							mRatingChangeListener.onRatingChanged(mRatingBar,
									mRatingBar.getRating(), true);
						}
					}
				}).create();
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener listener) {
		if (mRatingChangeListener != listener) {
			mRatingChangeListener = listener;
		}
	}

	public void setScoreText(String str) {
		if (mScoreText != null) {
			mScoreText.setText(str);
		}
	}

	public boolean isShowing() {
		return mDialog == null ? false : mDialog.isShowing();
	}

	/**
	 * The timeout is removed first so it cannot report 0 after the dialog is gone.
	 */
	public void cancel() {
		mHandler.removeMessages(MSG_DISMISS_DIALOG);
		if (mDialog != null) {
			mDialog.cancel();
		}
		release();
	}

	public void dismiss() {
		mHandler.removeMessages(MSG_DISMISS_DIALOG);
		if (mDialog != null) {
			mDialog.dismiss();
		}
		release();
	}

	/**
	 * Dismissing first keeps repeated calls from stacking, and restarting the message gives each
	 * show a full ten seconds.
	 */
	public void show() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
		mHandler.removeMessages(MSG_DISMISS_DIALOG);
		mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG,
				DELAY_DISMISS_TIME);
		if (mDialog != null) {
			mDialog.show();
		}
	}

}
