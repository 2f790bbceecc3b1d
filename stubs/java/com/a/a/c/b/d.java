/*
 * Stand-in for the HTTP client's request method (obfuscated name d).
 */
package com.a.a.c.b;

public enum d {
	GET, POST
}
