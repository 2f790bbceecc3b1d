package com.tencent.a.a;

import java.io.File;

/**
 * File tracer settings: the log file, the writer thread's name and priority, and the buffer size
 * in characters (also the flush threshold).
 */
public final class b {
	private final File a;
	private final String b;
	private final int c;
	private final int d;

	public b(File file, String threadName, int bufferSize, int threadPriority) {
		a = file;
		b = threadName;
		c = bufferSize;
		d = threadPriority;
	}

	public final File a() {
		return a;
	}

	public final String b() {
		return b;
	}

	public final int c() {
		return c;
	}

	public final int d() {
		return d;
	}
}
