/*
 * Stand-in for the HTTP client's request parameters (obfuscated name f): a form body, encoded as
 * UTF-8.
 */
package com.a.a.c;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class f {

	private final StringBuilder form = new StringBuilder();

	public void a(String name, String value) {
		if (form.length() > 0) {
			form.append('&');
		}
		form.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}

	/** The form-encoded body. */
	public String toString() {
		return form.toString();
	}
}
