package com.tencent.a.a;

import java.io.File;

/**
 * File tracer settings: the log file, the writer thread's name and priority, and the buffer size
 * in characters (also the flush threshold).
 */
public final class FileTracerConfig {
	private final File file;
	private final String threadName;
	private final int bufferSize;
	private final int threadPriority;

	public FileTracerConfig(File file, String threadName, int bufferSize, int threadPriority) {
		this.file = file;
		this.threadName = threadName;
		this.bufferSize = bufferSize;
		this.threadPriority = threadPriority;
	}

	public final File getFile() {
		return file;
	}

	public final String getThreadName() {
		return threadName;
	}

	public final int getBufferSize() {
		return bufferSize;
	}

	public final int getThreadPriority() {
		return threadPriority;
	}
}
