package com.tencent.a.a;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Double-buffered file logger. Records go into the write queue g, and the HandlerThread swaps
 * queues and writes h to the file.
 */
public final class a extends k implements Handler.Callback {
	private b a;
	private File c_4;
	private FileWriter b;
	private volatile i e;
	private volatile i f;
	private volatile i g;
	private volatile i h;
	private volatile boolean i = false;
	private char[] d;
	private HandlerThread j_2;
	private Handler k;

	private a(int level, j formatter, b param) {
		super(level, formatter);
		a = param;
		e = new i();
		f = new i();
		g = e;
		h = f;
		// d is scratch space for i.a; the same param.c() size is the flush threshold.
		d = new char[param.c()];
		// Opens the writer up front so the first flush has a file.
		b();

		String name = param.b();
		int priority = param.d();
		j_2 = new HandlerThread(name, priority);
		if (j_2 != null) {
			j_2.start();
		}
		// Without a live looper no handler is made and k stays null.
		if (!j_2.isAlive() || j_2.getLooper() == null) {
			return;
		}
		k = new Handler(j_2.getLooper(), this);
	}

	public a(b param) {
		this(c.b, j.a, param);
	}

	/**
	 * Reopens in append mode only when the target changed or no writer exists. Otherwise it
	 * returns the current writer, which is null if opening failed.
	 */
	private Writer b() {
		FileWriter fileWriter = null;
		File target = a.a();
		// 如果changefile
		if ((target != null && !target.equals(c_4))
				|| (b == null && target != null)) {
			c_4 = target;
			try {
				if (b != null) {
					// 在Writer的内容写入目标前刷新缓冲区
					b.flush();
					// 关闭流和释放资源
					b.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// 追加模式，直接在最后面
				b = new FileWriter(c_4, true);
				fileWriter = b;
			} catch (IOException e) {
			}
		} else {
			fileWriter = b;
		}
		return fileWriter;
	}

	@Override
	protected final void a(int level, Thread thread, long time,
			String tag, String message, Throwable throwable) {
		j formatter = a();
		String log = formatter.a(level, thread, time, tag, message,
				throwable);
		// Appends take the swap's lock, so none lands in a queue that is being flushed.
		synchronized (this) {
			g.a(log);
		}
		// Once the write queue holds a.c() characters, exactly one flush message is kept pending.
		if (g.a() >= a.c()) {
			if (k.hasMessages(1024)) {
				k.removeMessages(1024);
			}
			k.sendEmptyMessage(1024);
		}
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1024:
			// Flushing runs only on the logger thread; the flag i skips a nested flush.
			if (Thread.currentThread() == j_2) {
				if (i)
					break; // don't dup flush task

				i = true;

				// Need to swap flush/write buffers
				synchronized (this) {
					// The swap is locked so a writer sees g and h as a consistent pair; later
					// records go to the other queue.
					if (g == e) {
						// Writing to first, flush second
						g = f;
						h = e;
					} else {
						// Writing to second, flush first
						g = e;
						h = f;
					}
				}

				// Execute writes to flush buffer
				try {
					h.a(b(), d);
				} catch (IOException ex) {
				} finally {
					// The flushed queue is cleared even if writing failed, so those records are
					// dropped.
					h.b();
				}

				i = false;
			}
			break;
		default:
			break;
		}
		return true;
	}
}
