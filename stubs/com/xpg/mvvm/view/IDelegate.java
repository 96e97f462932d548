// Stand-in for the framework's IDelegate: what a presenter calls on its view delegate.
package com.xpg.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IDelegate {
	void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	View getRootView();

	void setOnClickListener(View.OnClickListener listener, int... ids);

	void initWidget();
}
