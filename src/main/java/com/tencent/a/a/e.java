package com.tencent.a.a;

public final class e {

	/** Whether level is in mask. */
	public static boolean a(int mask, int level) {
		return (mask & level) != 0;
	}
}
