/*
 * Builds one text line for a trace entry in the form level/date time.millis [thread][tag] message,
 * followed by the exception's stack trace when one is given.
 */
package com.tencent.a.a;

import android.text.format.Time;
import android.util.Log;

@SuppressWarnings("deprecation")
public final class TraceFormat {
	public static final TraceFormat DEFAULT = new TraceFormat();

	public static String formatTrace(int level, Thread thread, long time,
			String tag, String message, Throwable throwable) {
		// The millisecond part is zero-padded to three digits below, so 5 ms prints as 005 and 42
		// ms as 042.
		long milliSecond = time % 1000L;
		Time timeParse = new Time();
		timeParse.set(time);
		StringBuilder builder = new StringBuilder();

		String levelS = null;
		// Levels 1, 2, 4, 8, 16 and 32 map to V, D, I, W, E and A; any other value prints as a
		// dash.
		switch (level) {
		case 1:
			levelS = "V";
			break;
		case 2:
			levelS = "D";
			break;
		case 4:
			levelS = "I";
			break;
		case 8:
			levelS = "W";
			break;
		case 16:
			levelS = "E";
			break;
		case 32:
			levelS = "A";
			break;
		}
		if (levelS != null) {
			builder.append(levelS);
		} else {
			levelS = "-";
			builder.append(levelS);
		}
		builder.append('/').append(timeParse.format("%Y-%m-%d %H:%M:%S"))
				.append('.');
		if (milliSecond < 10L) {
			builder.append("00");
		} else if (milliSecond < 100L) {
			builder.append('0');
		}
		builder.append(milliSecond).append(' ').append('[');
		if (thread == null) {
			builder.append("N/A");
		} else {
			builder.append(thread.getName());
		}
		builder.append(']').append('[').append(tag).append(']').append(' ')
				.append(message).append('\n');
		if (throwable != null) {
			builder.append("* Exception : \n")
					.append(Log.getStackTraceString(throwable)).append('\n');
		}
		return builder.toString();
	}
}
