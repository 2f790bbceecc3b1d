/*
 * Stand-in for the HTTP client (obfuscated name a): runs each request on its own thread through
 * HttpURLConnection (so the JVM's proxy settings apply) and posts the callback to the main looper.
 */
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import com.a.a.b.b;
import com.a.a.c.b.d;
import com.a.a.c.f;
import com.a.a.c.h;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class a_2 {

	public void a(d method, String url, com.a.a.c.a.d callback) {
		a(method, url, null, callback);
	}

	/** Sends {@code params} (may be null) as a form body. */
	public void a(final d method, final String url, final f params, final com.a.a.c.a.d callback) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				h response = null;
				b error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method.name());
					if (params != null) {
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(params.toString().getBytes(StandardCharsets.UTF_8));
						out.close();
					}
					int code = conn.getResponseCode();
					if (code / 100 == 2) {
						InputStream in = conn.getInputStream();
						response = new h(new String(in.readAllBytes(), StandardCharsets.UTF_8));
						in.close();
					} else {
						error = new b("HTTP " + code + " " + url);
					}
					conn.disconnect();
				} catch (IOException e) {
					error = new b(e);
				}
				final h r = response;
				final b err = error;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (err == null) {
							callback.a(r);
						} else {
							callback.a(err);
						}
					}
				});
			}
		}).start();
	}
}
