/*
 * Static logging wrappers that send every message under one tag; logError and logException both
 * just call error, which logs the throwable's text with its stack trace.
 */
package com.syrilin.util;

import android.util.Log;

/**
 * 日志输出，统一使用一个tag
 */
public class Logger {
	private static final String TAG = "syrilin";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void error(Throwable e) {
		Log.e(TAG, e.toString(), e);
	}

	public static void logError(Throwable e) {
		error(e);
	}

	public static void logException(Throwable e) {
		error(e);
	}
}
