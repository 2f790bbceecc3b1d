/*
 * Stand-in for the HTTP client's request callback (obfuscated name d); called on the main thread.
 */
package com.a.a.c.a;

import com.a.a.b.b;
import com.a.a.c.h;

public abstract class d {

	/** A 2xx answer. */
	public abstract void a(h response);

	/** Any failure. */
	public abstract void a(b error);
}
