/*
 * Blocking HTTP helpers that all go through one request method: a GET when no body is given,
 * otherwise a POST with the body and content type. The whole response is then read as UTF-8 text.
 * Any exception, such as a timeout or an error status, is logged and turned into an empty string,
 * so callers cannot tell a failure from an empty reply.
 */
package com.syrilin.common;

import com.syrilin.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步请求服务器，返回响应内容，失败时返回""
 */
public class LoadDataFromServer {

	public static String doget(String url) {
		return request(url, null, null);
	}

	public static String dopost(String url, String jsonText) {
		return request(url, jsonText, "application/json");
	}

	/** POST：url中?后的参数作为表单放进请求体，不出现在url里 */
	public static String dopostform(String url) {
		int query = url.indexOf('?');
		// For example, "a/b?x=1&y=2" posts the form body "x=1&y=2" to "a/b".
		return request(url.substring(0, query), url.substring(query + 1), "application/x-www-form-urlencoded");
	}

	private static String request(String url, String content, String contentType) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (content != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				out.write(content.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			Logger.logError(e);
			return "";
		}
	}
}
