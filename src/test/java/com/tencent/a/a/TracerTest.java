package com.tencent.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The log tracers of com.tencent.a.a. */
@RunWith(RobolectricTestRunner.class)
public class TracerTest {

	@Test
	public void fileTracerWritesBatchOnceBufferFills() throws Exception {
		File file = File.createTempFile("tracer-te", ".log");
		file.deleteOnExit();
		FileTracer tracer = new FileTracer(new FileTracerConfig(file, "tracer-te", 80, Process.THREAD_PRIORITY_BACKGROUND));
		Thread t = Thread.currentThread();
		String first = TraceFormat.formatTrace(4, t, 1000L, "tag", "first record", null);
		String second = TraceFormat.formatTrace(16, t, 2000L, "tag", "second record", null);
		assertTrue(first.length() < 80 && first.length() + second.length() >= 80);

		tracer.trace(1, t, 500L, "tag", "verbose, not in the mask", null);
		tracer.trace(4, t, 1000L, "tag", "first record", null);
		Thread.sleep(200);
		assertEquals("", Files.readString(file.toPath()));
		tracer.trace(16, t, 2000L, "tag", "second record", null);
		for (int n = 0; n < 250 && Files.readString(file.toPath()).isEmpty(); n++)
			Thread.sleep(20);
		assertEquals(first + second, Files.readString(file.toPath()));
	}

	@Test
	public void queueWritesThroughBuffer() throws Exception {
		List<String> writes = new ArrayList<>();
		StringWriter flushed = new StringWriter();
		Writer recorder = new Writer() {
			public void write(char[] buf, int off, int len) {
				writes.add(new String(buf, off, len));
			}

			public void flush() {
				flushed.write("flush;");
			}

			public void close() {
			}
		};
		TraceQueue queue = new TraceQueue();
		queue.add("abcde");
		assertEquals(11, queue.add("fghijk"));
		queue.writeTo(recorder, new char[8]);
		assertEquals(List.of("abcdefgh", "ijk"), writes);
		assertEquals("flush;", flushed.toString());

		writes.clear();
		queue.clear();
		queue.add("12345678");
		queue.writeTo(recorder, new char[8]);
		assertEquals(List.of("12345678"), writes);
	}

	@Test
	public void formatsRecords() {
		long time = 1700000000007L;
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
		Thread worker = new Thread("worker");
		assertEquals("W/" + date + ".007 [worker][tag] msg\n", TraceFormat.formatTrace(8, worker, time, "tag", "msg", null));
		assertEquals("-/" + date + ".045 [N/A][tag] msg\n", TraceFormat.formatTrace(3, null, time + 38, "tag", "msg", null));
		assertTrue(TraceFormat.formatTrace(32, worker, time + 120, "tag", "msg", new IllegalStateException("boom"))
				.startsWith("A/" + date + ".127 [worker][tag] msg\n* Exception : \njava.lang.IllegalStateException: boom"));
	}

	@Test
	public void logTracerSendsToAndroidLog() {
		Thread t = Thread.currentThread();
		LogcatTracer.INSTANCE.trace(1, t, 0L, "tracer-te", "verbose", null);
		LogcatTracer.INSTANCE.trace(8, t, 0L, "tracer-te", "warn", null);
		LogcatTracer.INSTANCE.trace(32, t, 0L, "tracer-te", "assert", null);
		LogcatTracer.INSTANCE.trace(64, t, 0L, "tracer-te", "no level", null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tracer-te");
		assertEquals(3, logs.size());
		assertEquals(Log.VERBOSE, logs.get(0).type);
		assertEquals("warn", logs.get(1).msg);
		assertEquals(Log.WARN, logs.get(1).type);
		assertEquals(Log.ERROR, logs.get(2).type);
	}
}
