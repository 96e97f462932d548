// Stand-in for xUtils 2.x RequestParams: body parameters, written by HttpUtils as a query string (GET), a form (POST) or multipart/form-data (POST with a file); UTF-8.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Only body parameters here; xUtils also offers addQueryStringParameter and addHeader.
 */
public class RequestParams {
	private final List<String[]> bodyParams = new ArrayList<String[]>();
	private final List<Object[]> fileParams = new ArrayList<Object[]>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value == null ? "" : value });
	}

	public void addBodyParameter(String name, File file) {
		fileParams.add(new Object[] { name, file });
	}

	/** "?a=1&b=2"（UTF-8 编码），没有参数时为 "" */
	public String getParamsStr() {
		StringBuilder sb = new StringBuilder();
		try {
			for (String[] p : bodyParams) {
				sb.append(sb.length() == 0 ? '?' : '&').append(URLEncoder.encode(p[0], "UTF-8"))
						.append('=').append(URLEncoder.encode(p[1], "UTF-8"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}

	/** 写 POST 的请求体 */
	public void writeTo(HttpURLConnection conn) throws IOException {
		conn.setDoOutput(true);
		if (fileParams.isEmpty()) {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(getParamsStr().replaceFirst("^\\?", "").getBytes("UTF-8"));
			out.close();
			return;
		}
		String boundary = "----RequestParams" + System.currentTimeMillis();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		for (String[] p : bodyParams) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
					+ "\"\r\n\r\n" + p[1] + "\r\n").getBytes("UTF-8"));
		}
		for (Object[] p : fileParams) {
			File file = (File) p[1];
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				out.write(buf, 0, n);
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
	}
}
