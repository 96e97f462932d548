// Stand-in for xUtils 2.x ViewUtils: fills the handler's own @ViewInject fields and binds its own event-annotated methods (declared members only, as xUtils 2.x does).
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnKey;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewUtils {
	private static final String TAG = "ViewUtils";

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(Object handler, View root) {
		// Only @ViewInject fields are filled in this stub; xUtils also fills @ResInject fields
		// with resources, and those stay unset here.
		for (Field field : handler.getClass().getDeclaredFields()) {
			ViewInject viewInject = field.getAnnotation(ViewInject.class);
			if (viewInject == null)
				continue;
			View view = root.findViewById(viewInject.value());
			if (view == null)
				continue;
			try {
				field.setAccessible(true);
				field.set(handler, view);
			} catch (Exception e) {
				Log.e(TAG, "inject " + field, e);
			}
		}
		// Only these five event annotations are bound in this stub; xUtils also binds others such
		// as @OnLongClick, which are ignored here.
		for (Method method : handler.getClass().getDeclaredMethods()) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			if (onClick != null)
				bind(handler, method, root, onClick.value(), "setOnClickListener", View.OnClickListener.class);
			OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
			if (onItemClick != null)
				bind(handler, method, root, onItemClick.value(), "setOnItemClickListener", AdapterView.OnItemClickListener.class);
			OnKey onKey = method.getAnnotation(OnKey.class);
			if (onKey != null)
				bind(handler, method, root, onKey.value(), "setOnKeyListener", View.OnKeyListener.class);
			OnRadioGroupCheckedChange onRadio = method.getAnnotation(OnRadioGroupCheckedChange.class);
			if (onRadio != null)
				bind(handler, method, root, onRadio.value(), "setOnCheckedChangeListener", RadioGroup.OnCheckedChangeListener.class);
			OnCompoundButtonCheckedChange onChecked = method.getAnnotation(OnCompoundButtonCheckedChange.class);
			if (onChecked != null)
				bind(handler, method, root, onChecked.value(), "setOnCheckedChangeListener", CompoundButton.OnCheckedChangeListener.class);
		}
	}

	/** 监听器是一个代理：回调时反射调用 handler 的 method；设置方法按名字在找到的 view 上反射查找 */
	private static void bind(final Object handler, final Method method, View root, int[] ids, String setter, Class<?> listenerType) {
		method.setAccessible(true);
		Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] { listenerType }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method called, Object[] args) throws Throwable {
				if (called.getDeclaringClass() == Object.class)
					return called.invoke(this, args);
				try {
					return method.invoke(handler, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		});
		for (int id : ids) {
			View view = root.findViewById(id);
			if (view == null)
				continue;
			try {
				view.getClass().getMethod(setter, listenerType).invoke(view, listener);
			} catch (Exception e) {
				Log.e(TAG, "bind " + method + " to " + view, e);
			}
		}
	}
}
