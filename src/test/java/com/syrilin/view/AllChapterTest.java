/*
 * Tests the chapter list screen against the stub catalogue. open builds the activity from
 * BookDetailTest.bookIntent and waits for the list adapter. tap clicks a row and returns the url
 * that the started reader intent carries. download presses the download button and drives the main
 * looper until the loading view appears. It then waits for that view to hide and reads back the
 * rows saved for the book in the local SQLite table.
 */
package com.syrilin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.syrilin.R;
import com.syrilin.common.SQLHelper;
import com.syrilin.stub.ServerBase;
import com.syrilin.util.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class AllChapterTest extends ServerBase {
	private AllChapterView view;
	private ListView list;

	@Before
	public void forgetLoadedImages() {
		// a page already in memory would load at once, before the loading view could show
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().clearMemoryCache();
	}

	private void open(String id) {
		view = Robolectric.buildActivity(AllChapterView.class, BookDetailTest.bookIntent(AllChapterView.class, id)).setup().get();
		list = view.findViewById(R.id.list_chapter);
		assertTrue(waitFor(() -> list.getAdapter() != null));
	}

	private String tap(int position) {
		// The position doubles as the row id.
		list.performItemClick(null, position, position);
		Intent intent = shadowOf(view).getNextStartedActivity();
		assertEquals(ReadView.class.getName(), intent.getComponent().getClassName());
		// The reader receives the screen's book id along with the page url.
		assertEquals(view.bookId, intent.getStringExtra("id"));
		return intent.getStringExtra("url");
	}

	/** Downloads through the screen's control; returns the saved rows' chapter and url, sorted. */
	private List<String> download() {
		view.findViewById(R.id.bt_download).performClick();
		// one task at a time: the click queues onLoadingStarted's messages before the last completion's
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Runs queued main-thread tasks one at a time and stops as soon as the loading view is
		// visible, so that brief state is seen before a completion hides it. An idle looper also
		// ends the loop, and the assert below then fails.
		while (view.loadingView.getVisibility() != View.VISIBLE && !looper.isIdle())
			looper.runOneTask();
		assertEquals(View.VISIBLE, view.loadingView.getVisibility());
		assertTrue(waitFor(() -> view.loadingView.getVisibility() == View.GONE));
		List<String> rows = new ArrayList<String>();
		Cursor c = new SQLHelper(view, SQLHelper.DB_NAME, null, SQLHelper.DB_VERSION).getReadableDatabase().query(
				SQLHelper.book_name, new String[] { "name", "chapter", "chapter_url" }, "book_id=?", new String[] { view.bookId },
				null, null, null);
		// Each row becomes "name chapter url", and sorting makes the result independent of insert
		// order.
		while (c.moveToNext())
			rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
		c.close();
		Collections.sort(rows);
		return rows;
	}

	@Test
	public void listsChaptersOpensReaderAndDownloadsFirstPages() {
		open("5");
		// Book 5 has six chapters of eight pages each. Position 2 opens page 1 + 2×8 = 17, and the
		// first pages saved are 1, 9, 17, 25, 33 and 41.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals(AppConfig.BASE_URL + "/content/5/jpg/17.jpg", tap(2));
		Set<String> expected = new TreeSet<String>();
		for (int page = 1; page <= 41; page += 8)
			expected.add("森林探险 " + page + " " + AppConfig.BASE_URL + "/content/5/jpg/" + page + ".jpg");
		assertEquals(new ArrayList<String>(expected), download());
		// a second tap counts from zero again and saves no second row
		assertEquals(new ArrayList<String>(expected), download());
	}

	@Test
	public void downloadEndsWhenAPageFails() {
		open("2");
		// a sixth chapter, whose first page (41) the server does not have
		view.chapterList.add(view.chapterList.get(0));
		// Only five rows come back, so the failing sixth page saves no row.
		assertEquals(5, download().size());
	}

	@Test
	public void bookOfIdTenOrMoreUsesChapterUrls() {
		// Books with id 10 or more use per-chapter folders c1, c2 with two-digit page names under
		// imageBaseUrl, and no slash is added. Downloading saves page 01 of each chapter.
		open("11");
		assertEquals("第2话", list.getAdapter().getItem(1));
		String second = AppConfig.imageBaseUrl + "content/11/jpg/c2/01.jpg";
		assertEquals(second, tap(1));
		assertEquals(List.of("宇宙快递 01 " + AppConfig.imageBaseUrl + "content/11/jpg/c1/01.jpg", "宇宙快递 01 " + second), download());
	}
}
