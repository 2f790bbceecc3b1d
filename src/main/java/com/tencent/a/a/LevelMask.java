package com.tencent.a.a;

public final class LevelMask {

	/** Whether level is in mask. */
	public static boolean contains(int mask, int level) {
		return (mask & level) != 0;
	}
}
