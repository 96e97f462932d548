// Stand-in for xUtils 2.x HttpUtils over HttpURLConnection: onStart first, the request on a background thread, onSuccess (reply body as String) or onFailure (I/O error, non-2xx) posted to the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private static final int TIMEOUT = 15000;

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	public <T> HttpHandler<T> send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		callBack.onStart();
		// A new thread is started for each call in this stub, so any number of requests can run at
		// once, unlike xUtils, which queues them on a shared executor.
		new Thread(new Runnable() {
			@Override
			public void run() {
				request(method, url, params, callBack);
			}
		}, "HttpUtils").start();
		// The returned handler is an empty object in this stub, so it cannot cancel the request
		// the way the xUtils HttpHandler can.
		return new HttpHandler<T>();
	}

	@SuppressWarnings("unchecked")
	private static <T> void request(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		HttpURLConnection conn = null;
		try {
			if (method == HttpMethod.GET && params != null) {
				String query = params.getParamsStr();
				url += url.contains("?") ? query.replaceFirst("^\\?", "&") : query;
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method.name());
			if (method == HttpMethod.POST && params != null)
				params.writeTo(conn);
			final int code = conn.getResponseCode();
			final String message = conn.getResponseMessage();
			if (code / 100 != 2) {
				main.post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(new HttpException(code + " " + message, null), message);
					}
				});
				return;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				body.write(buf, 0, n);
			in.close();
			final ResponseInfo<T> info = new ResponseInfo<T>((T) body.toString("UTF-8"));
			main.post(new Runnable() {
				@Override
				public void run() {
					callBack.onSuccess(info);
				}
			});
		} catch (final IOException e) {
			main.post(new Runnable() {
				@Override
				public void run() {
					callBack.onFailure(new HttpException(e.toString(), e), e.getMessage());
				}
			});
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
