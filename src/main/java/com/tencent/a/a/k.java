package com.tencent.a.a;

/**
 * Base log sink. b() passes a record on only while b is true and e.a(this.a, level) returns true.
 */
public abstract class k {
	private volatile int a;
	private volatile boolean b;
	private j c_3;

	public k() {
		this(c.a, j.a);
	}

	public k(int level, j formatter) {
		this.a = level;
		b = true;
		this.c_3 = formatter;
	}

	public final j a() {
		return c_3;
	}

	protected abstract void a(int tag, Thread thread, long time,
			String message, String str, Throwable throwable);

	public final void b(int level, Thread thread, long time, String tag,
			String message, Throwable throwable) {
		if (b && e.a(this.a, level)) {
			a(level, thread, time, tag, message, throwable);
		}
	}

}
