/*
 * Stand-in for the HTTP client's error (obfuscated name b): a failed request or a non-2xx answer.
 */
package com.a.a.b;

public final class b extends Exception {

	public b(String message) {
		super(message);
	}

	public b(Throwable cause) {
		super(cause);
	}
}
