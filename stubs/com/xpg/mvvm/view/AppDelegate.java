// Stand-in for the framework's AppDelegate: the view side of a screen; inflates getRootLayoutId(), injects its own annotated views and offers view helpers.
package com.xpg.mvvm.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;

public abstract class AppDelegate implements IDelegate {
	protected View rootView;
	protected Context context;
	protected View.OnClickListener mOnClickListener;

	public abstract int getRootLayoutId();

	@Override
	public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = inflater.getContext();
		rootView = inflater.inflate(getRootLayoutId(), container, false);
		ViewUtils.inject(this, rootView);
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	/** 保存监听（子类用 mOnClickListener），并设到给出的各个 id 上 */
	@Override
	public void setOnClickListener(View.OnClickListener listener, int... ids) {
		mOnClickListener = listener;
		for (int id : ids) {
			get(id).setOnClickListener(listener);
		}
	}

	@Override
	public void initWidget() {
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V get(int id) {
		return (V) rootView.findViewById(id);
	}

	public void setVisibility(int id, int visibility) {
		get(id).setVisibility(visibility);
	}

	public int getVisibility(int id) {
		return get(id).getVisibility();
	}

	public void setTextViewText(int id, String text) {
		((TextView) get(id)).setText(text);
	}

	public void setTextViewText(int id, int resId) {
		((TextView) get(id)).setText(resId);
	}

	public String getViewText(int id) {
		return ((TextView) get(id)).getText().toString();
	}

	public Context getBaseContext() {
		return context;
	}

	public Resources getResources() {
		return context.getResources();
	}

	public String getString(int resId) {
		return context.getString(resId);
	}

	protected void log(String text) {
		Log.e(getClass().getSimpleName(), text);
	}
}
