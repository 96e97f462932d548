// Stand-in for the framework's DataBinder: shows a model on a delegate.
package com.xpg.mvvm.databind;

import com.xpg.mvvm.model.IModel;
import com.xpg.mvvm.view.IDelegate;

public interface DataBinder<T extends IDelegate, D extends IModel> {
	void viewBindModel(T viewDelegate, D data);
}
