// Stand-in for the framework's DataBindFragment: a FragmentPresenter with a model D (made from the type argument) shown through getDataBinder().
package com.xpg.mvvm.databind;

import android.os.Bundle;

import com.xpg.mvvm.model.IModel;
import com.xpg.mvvm.presenter.FragmentPresenter;
import com.xpg.mvvm.view.IDelegate;

public abstract class DataBindFragment<T extends IDelegate, D extends IModel> extends FragmentPresenter<T> {
	protected D data;
	private DataBinder<T, D> binder;

	public abstract DataBinder<T, D> getDataBinder();

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		data = (D) createByTypeArgument(getClass(), IModel.class);
		super.onCreate(savedInstanceState);
		binder = getDataBinder();
	}

	protected void notifyModelChanged() {
		if (binder != null)
			binder.viewBindModel(viewDelegate, data);
	}
}
