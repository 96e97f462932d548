// Stand-in for the framework's FragmentPresenter: a support Fragment whose view side is the delegate named by its type argument.
package com.xpg.mvvm.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.xpg.mvvm.view.IDelegate;

public abstract class FragmentPresenter<T extends IDelegate> extends Fragment implements View.OnClickListener {
	public T viewDelegate;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewDelegate = (T) createByTypeArgument(getClass(), IDelegate.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewDelegate.create(inflater, container, savedInstanceState);
		return viewDelegate.getRootView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewDelegate.setOnClickListener(this);
		ViewUtils.inject(this, view);
		viewDelegate.initWidget();
	}

	@Override
	public void onClick(View v) {
	}

	protected void log(String text) {
		Log.e(getClass().getSimpleName(), text);
	}

	protected void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	protected void showToast(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	protected void nextActivity(Class<?> cls) {
		startActivity(new Intent(getActivity(), cls));
	}

	protected static <C> C createByTypeArgument(Class<?> type, Class<C> bound) {
		return ActivityPresenter.createByTypeArgument(type, bound);
	}
}
