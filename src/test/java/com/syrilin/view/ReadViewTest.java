/*
 * Tests ReadView by opening it with an intent built the way ReadClickListener builds one, then
 * turning pages with synthetic horizontal swipes. After each open or swipe, the tests wait until
 * the image is set, the scroll view is visible and the loading view is gone. The page number in
 * the image URL must keep two digits for book id "10" (09 and 10, 02 and 01) but not for id "3"
 * (10 back to 9). Swiping back from the first page shows a toast and leaves the page unchanged.
 */
package com.syrilin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.syrilin.R;
import com.syrilin.stub.ServerBase;
import com.syrilin.util.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReadViewTest extends ServerBase {

	/** Opens the reader as ReadClickListener does and waits for the page to show. */
	private static ReadView open(String id, String page) {
		// Builds, for example, id "10" and page "09" into `imageBaseUrl` +
		// "/content/10/jpg/09.jpg"; the page string keeps any leading zero.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadView.class).putExtra("id", id)
				.putExtra("url", AppConfig.imageBaseUrl + "/content/" + id + "/jpg/" + page + ".jpg");
		ReadView view = Robolectric.buildActivity(ReadView.class, intent).setup().get();
		assertShown(view, page);
		return view;
	}

	/** The page loaded: its image set, the loading view hidden and the page shown. */
	private static void assertShown(ReadView view, String page) {
		// The actual URL is the assertion message, so a failure shows which page was requested;
		// this check runs at once, before the image has loaded.
		assertTrue(view.imageUrl, view.imageUrl.endsWith("/jpg/" + page + ".jpg"));
		ImageView image = view.findViewById(R.id.imageView);
		// The image loads asynchronously, so all three conditions are polled together.
		assertTrue(waitFor(() -> image.getDrawable() != null && view.scrollView.getVisibility() == View.VISIBLE
				&& view.loadingImage.getVisibility() == View.GONE));
	}

	/** A horizontal swipe on the page: from right to left turns to the next page. */
	static void swipe(ReadView view, boolean left) {
		// `MotionEvent.obtain` takes downTime, eventTime, action, x, y and metaState. A "left"
		// swipe goes down at x 400 and up at x 50 at the same y, 50 ms later, which means right to
		// left toward the next page.
		view.scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left ? 400 : 50, 100, 0));
		view.scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, left ? 50 : 400, 100, 0));
	}

	@Test
	public void showsPageAndTurnsBySwipe() {
		ReadView view = open("3", "1");
		swipe(view, false);
		// On the first page, a swipe toward the previous page shows this toast, and the page below
		// is still 1.
		assertEquals("已到最前页", ShadowToast.getTextOfLatestToast());
		assertShown(view, "1");
		swipe(view, true);
		assertShown(view, "2");
		swipe(view, false);
		assertShown(view, "1");
	}

	@Test
	public void pageNumbersArePaddedForIdsOfTenOrMore() {
		// From 09 the next page is 10, and going back from 10 gives 09 again, so the two-digit
		// form holds in both directions.
		ReadView view = open("10", "09");
		swipe(view, true);
		assertShown(view, "10");
		swipe(view, false);
		assertShown(view, "09");
		view = open("10", "02");
		swipe(view, false);
		assertShown(view, "01");
		// Clearing the toast shadow ensures that the toast checked next comes from this swipe.
		ShadowToast.reset();
		swipe(view, false);
		assertEquals("已到最前页", ShadowToast.getTextOfLatestToast());
		assertShown(view, "01");
		// no padding below 10
		view = open("3", "10");
		swipe(view, false);
		assertShown(view, "9");
	}
}
