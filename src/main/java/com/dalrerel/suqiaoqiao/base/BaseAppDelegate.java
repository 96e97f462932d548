/*
 * Wraps each screen's own layout inside a shared frame with a title bar. create inflates the
 * frame, inflates the layout named by the subclass's getRootLayoutId, stretches it to fill, and
 * adds it to the centre container. It then finds the title bar views and runs xUtils view
 * injection over the whole tree. The title, right-button and tip helpers use those views, so they
 * need create to have run first.
 */
package com.dalrerel.suqiaoqiao.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.application.MyApplication;
import com.xpg.mvvm.view.AppDelegate;

public abstract class BaseAppDelegate extends AppDelegate {

	protected LinearLayout ll_title;
	protected TextView tvBaseBarTitle, tvBaseBarLeft, tvBaseBarRight;
	/**
	 * Built from the runtime class, so each subclass logs under its own name plus the suffix.
	 */
	private String log_tag = this.getClass().getSimpleName() + ":devtag";
	protected MyApplication myApplication;
	public LinearLayout llt_center;

	/**
	 * Lazily casts the base context to an Activity, so the delegate must be backed by one.
	 */
	public MyApplication getApplication() {
		if (myApplication == null) {
			myApplication = (MyApplication) ((Activity) getBaseContext())
					.getApplication();
		}
		return myApplication;
	}

	@Override
	public void create(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.context = inflater.getContext();
		int rootLayoutId = getRootLayoutId();
		rootView = inflater.inflate(R.layout.activity_base, container, false);

		// Inflated against the container for its layout params but not attached; it is added to
		// the centre container below.
		View centerView = inflater.inflate(rootLayoutId, container, false);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		centerView.setLayoutParams(layoutParams);

		llt_center = (LinearLayout) rootView.findViewById(R.id.ll_center_view);

		llt_center.addView(centerView);

		ll_title = (LinearLayout) rootView.findViewById(R.id.ll_title);

		tvBaseBarTitle = (TextView) rootView.findViewById(R.id.tvBaseBarTitle);
		tvBaseBarLeft = (TextView) rootView.findViewById(R.id.tvBaseBarLeft);
		tvBaseBarRight = (TextView) rootView.findViewById(R.id.tvBaseBarRight);
		// Runs after the content is inside rootView, so injected fields can bind to views of both
		// the frame and the subclass layout.
		ViewUtils.inject(this, rootView);
	}

	public void setBaseTitle(String title) {
		tvBaseBarTitle.setText(title);

	}

	/**
	 * The drawable goes to the left of the right-hand text; passing null leaves any existing
	 * drawable as it is.
	 */
	public void setBaseRight(Drawable drawable, String text) {
		tvBaseBarRight.setText(text);

		if (drawable != null)
			tvBaseBarRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
					null, null);

	}

	protected void hideBaseTitleBar() {
		ll_title.setVisibility(View.GONE);
	}

	protected void showBaseTitleBar() {
		ll_title.setVisibility(View.VISIBLE);
	}

	public void initBaseTitleBar(int title) {
		initBaseTitleBar(getString(title));
	}

	public void initBaseTitleBar(String title) {
		setBaseTitle(title);
	}

	protected void initBaseTitleBar(String title, String text) {
		setBaseTitle(title);
		setBaseRight(null, text);
	};

	protected void initBaseTitleBar(String title, String text, int drawableId) {
		setBaseTitle(title);
		setBaseRight(this.getResources().getDrawable(drawableId), text);
	}

	/**
	 * Writes at error level under the per-class tag.
	 */
	@Override
	protected void log(String text) {
		Log.e(log_tag, text);
	}

	/**
	 * A null view is ignored; a non-null view must be a TextView, or the cast throws.
	 */
	protected void setTextViewText(View view, String text) {
		if (view != null)
			((TextView) view).setText(text);
	}

	protected void setTextViewText(View view, int ids) {
		setTextViewText(view, getString(ids));
	}

	/** 显示提示 */
	public void showTip() {
		// INVISIBLE rather than GONE keeps the right button's space, so the title does not shift
		// while the tip overlay is up.
		tvBaseBarRight.setVisibility(View.INVISIBLE);
		setVisibility(R.id.tip_rlt, View.VISIBLE);
		get(R.id.btn_i_know).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissTip();
			}
		});
	}

	/** 取消显示提示 */
	public void dismissTip() {
		// Undoes showTip: the right button comes back and the overlay is removed from layout.
		tvBaseBarRight.setVisibility(View.VISIBLE);
		setVisibility(R.id.tip_rlt, View.GONE);
	}

}
