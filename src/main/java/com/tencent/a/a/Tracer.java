package com.tencent.a.a;

/**
 * Base log sink. trace() passes a record on only while enabled is true and the level is in levelMask.
 */
public abstract class Tracer {
	private volatile int levelMask;
	private volatile boolean enabled;
	private TraceFormat traceFormat;

	public Tracer() {
		this(TraceLevel.ALL, TraceFormat.DEFAULT);
	}

	public Tracer(int level, TraceFormat formatter) {
		this.levelMask = level;
		enabled = true;
		this.traceFormat = formatter;
	}

	public final TraceFormat getTraceFormat() {
		return traceFormat;
	}

	protected abstract void doTrace(int level, Thread thread, long time,
			String tag, String message, Throwable throwable);

	public final void trace(int level, Thread thread, long time, String tag,
			String message, Throwable throwable) {
		if (enabled && LevelMask.contains(this.levelMask, level)) {
			doTrace(level, thread, time, tag, message, throwable);
		}
	}

}
