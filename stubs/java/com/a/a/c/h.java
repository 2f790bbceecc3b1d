/*
 * Stand-in for the HTTP client's response (obfuscated name h): the body as a String.
 */
package com.a.a.c;

public final class h {

	public final String a;

	public h(String body) {
		a = body;
	}
}
