/*
 * Wraps the xUtils HttpUtils so both send overloads log the request URL, appending the parameter
 * string when there is one. The nested Builder collects body parameters, a URL and the names of a
 * success method and a failure method, then dispatches a GET or a POST. Results reach the caller
 * by reflection. The Builder looks up a method with one String argument by name, on the added
 * callback object if there is one, otherwise on the Context's class, and invokes it with the
 * response text. A request is sent only after the network check passes; otherwise the failure
 * method receives an empty string at once.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.lang.reflect.Method;

public class XHttpUtils extends HttpUtils {
	private static final String tag = "XHttpUtils--xpg";

	@Override
	public <T> HttpHandler<T> send(HttpMethod method, String url,
			RequestCallBack<T> callBack) {
		Log.e(tag, "请求的url:" + url);
		return super.send(method, url, callBack);
	}

	@Override
	public <T> HttpHandler<T> send(HttpMethod method, String url,
			RequestParams params, RequestCallBack<T> callBack) {
		// Logs only when there are parameters with a non-empty parameter string; the request is
		// sent either way.
		if (params != null && !StringUtils.isEmpty(params.getParamsStr())){
			Log.e(tag, "请求的url:" + url + params.getParamsStr());
		}
		return super.send(method, url, params, callBack);
	}

	static class Builder {
		private boolean isShowDialog = true;
		private boolean isShowToast = true;
		private RequestParams params;
		private String successMethod;
		private String failMethod;
		private String url;
		private Context context;
		/**
		 * When this is null, callBack(String, String) resolves the named methods on the Context's
		 * class instead.
		 */
		private Object callBack;
		private String progressMsg;

		Builder(Context context) {
			params = new RequestParams();
			this.context = context;
		}

		public Builder addCallBack(Object callBack) {
			this.callBack = callBack;
			return this;
		}

		public Builder isShowDialog(Boolean isShowDialog) {
			this.isShowDialog = isShowDialog;
			return this;
		}

		/**
		 * 
		 * 告诉服务器需要传递的参数.
		 * 
		 * @param name
		 *            默认字符串格式
		 * @param value
		 */
		public Builder addParams(String name, String value) {
			params.addBodyParameter(name, value);
			return this;
		}

		/**
		 * Lets callers chain optional parameters without an if; with isAdd false the builder is
		 * returned unchanged.
		 */
		public Builder addParams(String name, String value, boolean isAdd) {
			if (isAdd) {
				params.addBodyParameter(name, value);
			}
			return this;
		}

		/**
		 * 
		 * 告诉服务器需要传递文件的参数.
		 * 
		 * @param file
		 */
		public Builder addParams(String name, File file) {
			params.addBodyParameter(name, file);
			return this;
		}

		/**
		 * 
		 * 请求地址.
		 * 
		 * @param url
		 * @return
		 */
		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		/**
		 * 
		 * 成功回调方法，调用者必须实现此方法，并且参数只为String类型.
		 * 
		 * @param successMethod
		 * @return
		 */
		public Builder setSuccessMethod(String successMethod) {
			this.successMethod = successMethod;
			return this;
		}

		/**
		 * 
		 * 失败回调方法，调用者必须实现此方法，并且参数只为String类型.
		 * 
		 * @param failMethod
		 * @return
		 */
		public Builder setFailureMethod(String failMethod) {
			this.failMethod = failMethod;
			return this;
		}

		/**
		 * 
		 * 是否显示错误信息的toast.
		 * 
		 * @param isShowToast
		 * @return
		 */
		public Builder setShowToast(boolean isShowToast) {
			this.isShowToast = isShowToast;
			return this;
		}

		public Builder setProgressMsg(String msg) {
			this.progressMsg = msg;
			return this;
		}

		/**
		 * getDeclaredMethod sees only methods declared directly on the runtime class, not
		 * inherited ones, so the named method must be declared on that exact class and take a
		 * single String. setAccessible lets that method be private. Any lookup or invocation
		 * exception, including one from a null name, is printed and swallowed, so a misspelt name
		 * produces no callback.
		 */
		private void callBack(String methodS, String result) {
			try {
				if (callBack == null) {
					Method method = context.getClass().getDeclaredMethod(
							methodS, String.class);
					method.setAccessible(true);
					method.invoke(context, result);
				} else {
					Method method = callBack.getClass().getDeclaredMethod(
							methodS, String.class);
					method.setAccessible(true);
					method.invoke(callBack, result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * A new XHttpUtils is created for each send. With no network, failMethod is invoked
		 * directly with an empty string and a toast is shown, and nothing is sent.
		 */
		private void send(HttpMethod method) {
			XHttpUtils httpUtils = new XHttpUtils();
			if (!isNetworkAvailable(context)) {
				callBack(failMethod, "");
				Toast.makeText(context, "网络不可用!", 1000).show();
			} else {
				XRequestCallBack xRequestCallBack = null;
				try {
					// The anonymous callback maps XRequestCallBack's outcomes to the method names
					// held by this builder. Each reflective call is skipped when its name is
					// empty.
					xRequestCallBack = new XRequestCallBack(context) {

						@Override
						public void onSuccess(String result) {
							try {
								if (!StringUtils.isEmpty(successMethod))
									callBack(successMethod, result);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							// The super call dismisses the dialog and shows the timeout toast
							// before the caller's failure method receives the library's message.
							super.onFailure(error, msg);

							try {
								if (!StringUtils.isEmpty(failMethod))
									callBack(failMethod, msg);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String result) {
							try {
								if (!StringUtils.isEmpty(failMethod))
									callBack(failMethod, result);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					};
				} catch (Exception e) {
					e.printStackTrace();
				}

				Log.e("url", "url" + params.toString());
				// Only a non-empty progress message replaces the dialog text, while the dialog and
				// toast flags are copied on every send.
				if (!StringUtils.isEmpty(progressMsg))
					xRequestCallBack.setProgressMsg(progressMsg);
				xRequestCallBack.isShowDialog(isShowDialog);
				xRequestCallBack.setShowToast(isShowToast);
				httpUtils.send(method, url, params, xRequestCallBack);
			}
		}

		public void post() {
			send(HttpMethod.POST);
		}

		public void get() {
			send(HttpMethod.GET);
		}
	}

	/**
	 * Returns false when there is no active network; otherwise it returns whether that network
	 * reports itself available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		return (info == null) ? false : info.isAvailable();
	}
}
