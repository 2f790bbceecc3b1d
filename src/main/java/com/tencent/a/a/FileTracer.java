package com.tencent.a.a;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Double-buffered file logger. Records go into writeQueue, and the HandlerThread swaps the
 * queues and writes flushQueue to the file.
 */
public final class FileTracer extends Tracer implements Handler.Callback {
	private FileTracerConfig config;
	private File file;
	private FileWriter fileWriter;
	private volatile TraceQueue firstQueue;
	private volatile TraceQueue secondQueue;
	private volatile TraceQueue writeQueue;
	private volatile TraceQueue flushQueue;
	private volatile boolean isFlushing = false;
	private char[] charBuffer;
	private HandlerThread thread;
	private Handler handler;

	private FileTracer(int level, TraceFormat formatter, FileTracerConfig param) {
		super(level, formatter);
		config = param;
		firstQueue = new TraceQueue();
		secondQueue = new TraceQueue();
		writeQueue = firstQueue;
		flushQueue = secondQueue;
		// charBuffer is scratch space for TraceQueue.writeTo; the same buffer size is the flush
		// threshold.
		charBuffer = new char[param.getBufferSize()];
		// Opens the writer up front so the first flush has a file.
		obtainWriter();

		String name = param.getThreadName();
		int priority = param.getThreadPriority();
		thread = new HandlerThread(name, priority);
		if (thread != null) {
			thread.start();
		}
		// Without a live looper no handler is made and handler stays null.
		if (!thread.isAlive() || thread.getLooper() == null) {
			return;
		}
		handler = new Handler(thread.getLooper(), this);
	}

	public FileTracer(FileTracerConfig param) {
		this(TraceLevel.ALL_BUT_VERBOSE, TraceFormat.DEFAULT, param);
	}

	/**
	 * Reopens in append mode only when the target changed or no writer exists. Otherwise it
	 * returns the current writer, which is null if opening failed.
	 */
	private Writer obtainWriter() {
		FileWriter writer = null;
		File target = config.getFile();
		// 如果changefile
		if ((target != null && !target.equals(file))
				|| (fileWriter == null && target != null)) {
			file = target;
			try {
				if (fileWriter != null) {
					// 在Writer的内容写入目标前刷新缓冲区
					fileWriter.flush();
					// 关闭流和释放资源
					fileWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// 追加模式，直接在最后面
				fileWriter = new FileWriter(file, true);
				writer = fileWriter;
			} catch (IOException e) {
			}
		} else {
			writer = fileWriter;
		}
		return writer;
	}

	@Override
	protected final void doTrace(int level, Thread thread, long time,
			String tag, String message, Throwable throwable) {
		String log = TraceFormat.formatTrace(level, thread, time, tag, message,
				throwable);
		// Appends take the swap's lock, so none lands in a queue that is being flushed.
		synchronized (this) {
			writeQueue.add(log);
		}
		// Once the write queue holds the buffer size in characters, exactly one flush message is
		// kept pending.
		if (writeQueue.getLength() >= config.getBufferSize()) {
			if (handler.hasMessages(1024)) {
				handler.removeMessages(1024);
			}
			handler.sendEmptyMessage(1024);
		}
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1024:
			// Flushing runs only on the logger thread; the flag isFlushing skips a nested flush.
			if (Thread.currentThread() == thread) {
				if (isFlushing)
					break; // don't dup flush task

				isFlushing = true;

				// Need to swap flush/write buffers
				synchronized (this) {
					// The swap is locked so a writer sees writeQueue and flushQueue as a consistent
					// pair; later records go to the other queue.
					if (writeQueue == firstQueue) {
						// Writing to first, flush second
						writeQueue = secondQueue;
						flushQueue = firstQueue;
					} else {
						// Writing to second, flush first
						writeQueue = firstQueue;
						flushQueue = secondQueue;
					}
				}

				// Execute writes to flush buffer
				try {
					flushQueue.writeTo(obtainWriter(), charBuffer);
				} catch (IOException ex) {
				} finally {
					// The flushed queue is cleared even if writing failed, so those records are
					// dropped.
					flushQueue.clear();
				}

				isFlushing = false;
			}
			break;
		default:
			break;
		}
		return true;
	}
}
