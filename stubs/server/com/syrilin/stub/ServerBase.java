/*
 * Test base, no stand-in of its own: starts the stand-in server (ComicServer) once per JVM, points
 * the JDK's HTTP and HTTPS proxies at it and runs subclasses under Robolectric.
 */
package com.syrilin.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerBase {
	protected static final ComicServer server = start();

	private static ComicServer start() {
		try {
			ComicServer s = new ComicServer().start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + s.port());
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", "" + s.port());
			return s;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Idles the main looper and sleeps 20 ms in turn until done holds or about 10 s pass. */
	public static boolean waitFor(BooleanSupplier done) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return true;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return false;
	}

	/** Runs step with the HTTP proxy at a closed port, as if the server could not be reached. */
	public static void unreachable(Runnable step) throws IOException {
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		System.setProperty("http.proxyPort", "" + closed);
		try {
			step.run();
		} finally {
			System.setProperty("http.proxyPort", "" + server.port());
		}
	}
}
