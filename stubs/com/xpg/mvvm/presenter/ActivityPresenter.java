// Stand-in for the framework's ActivityPresenter: an activity whose view side is the delegate named by its type argument.
package com.xpg.mvvm.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.xpg.base.XAppManager;
import com.xpg.mvvm.view.IDelegate;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ActivityPresenter<T extends IDelegate> extends FragmentActivity implements View.OnClickListener {
	public T viewDelegate;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XAppManager.getInstance().addActivity(this);
		viewDelegate = (T) createByTypeArgument(getClass(), IDelegate.class);
		viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
		setContentView(viewDelegate.getRootView());
		viewDelegate.setOnClickListener(this);
		ViewUtils.inject(this);
		viewDelegate.initWidget();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		XAppManager.getInstance().removeActivity(this);
		viewDelegate = null;
	}

	@Override
	public void onClick(View v) {
	}

	protected void log(String text) {
		Log.e(getClass().getSimpleName(), text);
	}

	protected void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	protected void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	protected void nextActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/** 沿父类找到第一个可赋给 bound 的类型参数（如 BaseActvity&lt;MainDelegate&gt; 的 MainDelegate），并新建一个 */
	@SuppressWarnings("unchecked")
	protected static <C> C createByTypeArgument(Class<?> type, Class<C> bound) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			Type superType = c.getGenericSuperclass();
			if (superType instanceof ParameterizedType) {
				for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
					if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
						try {
							return (C) ((Class<?>) arg).getDeclaredConstructor().newInstance();
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				}
			}
		}
		throw new RuntimeException(type.getName() + " names no " + bound.getSimpleName());
	}
}
