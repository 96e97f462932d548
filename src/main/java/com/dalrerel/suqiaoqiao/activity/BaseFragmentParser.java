/*
 * Fragment presenter base whose only additions send the loading dialog calls to the host activity.
 */
package com.dalrerel.suqiaoqiao.activity;

import com.xpg.mvvm.presenter.FragmentPresenter;
import com.xpg.mvvm.view.IDelegate;

/**
 * Fragment的基类，加载框用宿主BaseActvity的那一个。
 */
public abstract class BaseFragmentParser<T extends IDelegate> extends FragmentPresenter<T> {

	/**
	 * Casts getActivity(), so the fragment must be attached to a BaseActvity subclass.
	 */
	protected void showLoadingDialog(int resId) {
		((BaseActvity<?>) getActivity()).showLoadingDialog(resId);
	}

	protected void dismissLoadingDialog() {
		((BaseActvity<?>) getActivity()).dismissLoadingDialog();
	}
}
