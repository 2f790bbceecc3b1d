/*
 * Collects trace strings in a concurrent queue while keeping a running total of their character
 * count, and writes them all out through a caller's char buffer. add returns the new total, clear
 * resets both queue and total, and writeTo leaves the records in place.
 */
package com.tencent.a.a;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class TraceQueue implements Iterable<String> {

	private ConcurrentLinkedQueue<String> records;
	private AtomicInteger length;

	public TraceQueue() {
		records = new ConcurrentLinkedQueue<String>();
		length = new AtomicInteger(0);
	}

	public final int getLength() {
		return length.get();
	}

	public final int add(String text) {
		int textLength = text.length();
		records.add(text);
		return length.addAndGet(textLength);
	}

	/**
	 * Fills buffer across string boundaries and writes only whole buffers, plus one final partial
	 * write: with a 4-char buffer, "abc" then "defgh" writes "abcd" then "efgh". A null writer or
	 * empty buffer writes nothing and skips the flush.
	 */
	public final void writeTo(Writer writer, char[] buffer) throws IOException {
		if (writer == null || buffer == null || buffer.length == 0) {
			return;
		}
		final int localBufLen = buffer.length;
		int sourceStart = 0;
		int localBufferStart = 0;
		int localBufFreeLen = localBufLen;
		for (String text : this) {
			int textLength = text.length();
			sourceStart = 0;
			while (textLength > 0) {
				// buf存满的时候,write
				int count;
				if (localBufFreeLen > textLength) {
					count = textLength;
				} else {
					count = localBufFreeLen;
				}
				text.getChars(sourceStart, sourceStart + count, buffer,
						localBufferStart);
				localBufFreeLen -= count;
				localBufferStart += count;
				textLength -= count;
				sourceStart += count;
				// buffer满 一次性写入文件
				if (localBufFreeLen == 0) {
					writer.write(buffer, 0, localBufLen);
					localBufferStart = 0;
					localBufFreeLen = localBufLen;
				}
			}
		}

		if (localBufferStart > 0) {
			writer.write(buffer, 0, localBufferStart);
		}
		writer.flush();
	}

	public final void clear() {
		records.clear();
		length.set(0);
	}

	@Override
	public final Iterator<String> iterator() {
		return records.iterator();
	}
}
