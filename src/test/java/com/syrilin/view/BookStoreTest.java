/*
 * Tests the store tab TabOneView: the three-column catalogue grid, the recommendation banner with
 * swipe and tap, the back-press toast, and a broken or absent catalogue. cell reaches a slot
 * through a row of bookListLayout, that row's child 1, then the slot. touch sends one down and up
 * pair to the banner. opened checks that the detail screen started and returns its Info.
 * badOrMissingCatalogueBindsNothing points the http.proxyPort property at a throwaway server, then
 * at the same server stopped, and restores the stub's port in finally.
 */
package com.syrilin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.syrilin.common.Info;
import com.syrilin.stub.ComicServer;
import com.syrilin.stub.ServerBase;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The book store, TabOneView. */
public class BookStoreTest extends ServerBase {

	@Test
	public void catalogueBannerTapsAndBack() {
		TabOneView view = Robolectric.buildActivity(TabOneView.class).setup().get();
		// The first cover holding a bitmap marks the catalogue as bound.
		assertTrue(waitFor(() -> ((ImageView) cell(view, 0, 0).getChildAt(0)).getDrawable() instanceof BitmapDrawable));
		// 12 books: rows 0..3 full, and length/3+1 binds a fifth row with every slot hidden.
		assertEquals(5, view.bookListLayout.getChildCount());
		for (int k = 0; k < 15; k++) {
			ViewGroup cell = cell(view, k / 3, k % 3);
			TextView name = (TextView) cell.getChildAt(1);
			// Slots 0 to 11 show a name and cover, and the three slots of the fifth row are GONE.
			assertEquals(k < 12 ? View.VISIBLE : View.GONE, name.getVisibility());
			assertEquals(k < 12 ? View.VISIBLE : View.GONE, cell.getChildAt(0).getVisibility());
			if (k < 12)
				assertEquals(server.books.get("" + (k + 1)).name, name.getText().toString());
		}
		// Recommended books 1, 4, 7 fill the three banner slots; the first is shown.
		ViewGroup titles = (ViewGroup) view.bannerView.getChildAt(1);
		for (int i = 0; i < 3; i++)
			assertEquals(server.books.get("" + (3 * i + 1)).name, ((TextView) titles.getChildAt(i)).getText().toString());
		assertEquals(View.VISIBLE, titles.getChildAt(0).getVisibility());

		cell(view, 1, 1).performClick();
		// Row 1, slot 1 is the fifth cell, which holds book 5.
		assertEquals("5", opened(view).getId());

		touch(view, 300, 100); // swipe left: the second banner
		assertEquals(View.VISIBLE, titles.getChildAt(1).getVisibility());
		assertEquals(View.GONE, titles.getChildAt(0).getVisibility());
		// A press and release at the same x is a tap, which opens the banner now shown: book 4.
		touch(view, 200, 200);
		Info banner = opened(view);
		assertEquals("4", banner.getId());
		assertEquals("剑客传说", banner.getName());

		view.onBackPressed();
		// The first back press only warns, and the activity keeps running.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(view.isFinishing());
	}

	/** BookOpenClickListener reads the cell's tag as its 1-based position, whatever the book ids. */
	@Test
	public void tapOpensTheCellsBookWhenIdsSkipOne() {
		// The full catalogue is copied so finally can put it back after book 3 is removed.
		Map<String, ComicServer.Book> all = new LinkedHashMap<>(server.books);
		server.books.remove("3");
		try {
			TabOneView view = Robolectric.buildActivity(TabOneView.class).setup().get();
			assertTrue(waitFor(() -> cell(view, 1, 0).hasOnClickListeners()));
			cell(view, 1, 0).performClick();
			// Slot (1,0) is the fourth cell, position 4, which now holds book 5. That book is the
			// one opened.
			assertEquals("5", opened(view).getId());
		} finally {
			server.books.clear();
			server.books.putAll(all);
		}
	}

	/** LoadBooksTask's catch: an unparseable catalogue, then the server down, leave nothing bound. */
	@Test
	public void badOrMissingCatalogueBindsNothing() throws Exception {
		// Port 0 lets the system pick a free loopback port.
		HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		bad.createContext("/", ex -> {
			// Every path answers 200 with an HTML page, which the app cannot parse as a catalogue.
			byte[] b = "<html>busy</html>".getBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		bad.start();
		try {
			System.setProperty("http.proxyPort", "" + bad.getAddress().getPort());
			assertNothingBound();
			// The second pass runs with the server stopped, so nothing listens on that port.
			bad.stop(0);
			assertNothingBound();
		} finally {
			bad.stop(0);
			// The stub's port is restored whatever the outcome, so later tests reach the stub
			// again.
			System.setProperty("http.proxyPort", "" + server.port());
		}
	}

	private static void assertNothingBound() throws Exception {
		ShadowLog.clear();
		ActivityController<TabOneView> c = Robolectric.buildActivity(TabOneView.class);
		// setup starts the load. Joining its threads and idling the main looper lets the failure
		// and the refresh after it finish before the checks run.
		joinNewThreads(c::setup);
		shadowOf(Looper.getMainLooper()).idle();
		TabOneView view = c.get();
		// refresh ran after LoadBooksTask's catch: its banner try failed on the empty recommend list
		assertTrue(ShadowLog.getLogsForTag("syrilin").stream().anyMatch(l -> l.throwable instanceof IndexOutOfBoundsException));
		// With no books, the layout still holds three rows. The first slot has empty text and no
		// click listener.
		assertEquals(3, view.bookListLayout.getChildCount());
		TextView name = (TextView) cell(view, 0, 0).getChildAt(1);
		assertEquals("", name.getText().toString());
		assertFalse(cell(view, 0, 0).hasOnClickListeners());
		assertEquals("", ((TextView) ((ViewGroup) view.bannerView.getChildAt(1)).getChildAt(0)).getText().toString());
		// A tap on the empty banner starts nothing.
		touch(view, 200, 200);
		assertNull(shadowOf(view).getNextStartedActivity());
	}

	private static ViewGroup cell(TabOneView view, int row, int slot) {
		return (ViewGroup) ((ViewGroup) ((ViewGroup) view.bookListLayout.getChildAt(row)).getChildAt(1)).getChildAt(slot);
	}

	/** A press at x=from, released at x=to, on the banner. */
	private static void touch(TabOneView view, float from, float to) {
		// Only the x of the press and release differs, and y stays 50.
		view.bannerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 50, 0));
		view.bannerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 50, 0));
	}

	private static Info opened(TabOneView view) {
		Intent intent = shadowOf(view).getNextStartedActivity();
		assertEquals(BookDetailView.class.getName(), intent.getComponent().getClassName());
		return (Info) intent.getSerializableExtra("info");
	}

	/** Runs start, then waits for the plain threads it started (the app's tasks) to end. */
	static void joinNewThreads(Runnable start) throws InterruptedException {
		// Snapshots the live threads, so only threads created during start are joined.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		start.run();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!before.contains(t) && t.getName().startsWith("Thread-"))
				t.join(10000);
	}
}
