package com.tencent.a.a;

/**
 * Level masks over the levels V=1, D=2, I=4, W=8, E=16, A=32.
 */
public final class TraceLevel {
	/** Every level. */
	public static final int ALL = 63;
	/** Every level but verbose: the file tracer's default. */
	public static final int ALL_BUT_VERBOSE = 62;
}
