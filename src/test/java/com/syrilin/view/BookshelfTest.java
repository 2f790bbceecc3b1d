/*
 * Tests the bookshelf TabThreeView and its three pager pages. Collections and history come per
 * user from the stub server, and downloads come from the local SQLite table that saved fills the
 * way AllChapterView does. reset clears TabThreeView's static editMode and allSelected flags and
 * stores USER as the logged-in name before each test. Without that, the static flags would carry
 * over between tests. count lays a ListView out so its rows exist, and row, text and selected
 * build on it. Each delete goes through the edit toggle, a row click and the delete button, then
 * waits on the server or the table.
 */
package com.syrilin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.common.SQLHelper;
import com.syrilin.stub.ServerBase;
import com.syrilin.util.ShareData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class BookshelfTest extends ServerBase {
	private static final String USER = "tc_shelf";
	private static final String PAGES = "http://203.0.113.10:8080/comic/images//content/";
	private Context app;

	@Before
	public void reset() {
		TabThreeView.editMode = false;
		TabThreeView.allSelected = false;
		app = RuntimeEnvironment.getApplication();
		new ShareData(app).putValue("username", USER);
	}

	private static TabThreeView open() {
		// The user comes from the ShareData value set in reset, so an empty Intent is enough.
		return Robolectric.buildActivity(TabThreeView.class, new Intent()).setup().get();
	}

	private static Fragment page(TabThreeView t, int i) {
		return ((FragmentPagerAdapter) t.pager.getAdapter()).getItem(i);
	}

	private static ListView list(Fragment f) {
		return (ListView) f.getView().findViewById(R.id.listView);
	}

	/** Lays the list out as a shown page would be (a measure takes up the adapter's count); its rows. */
	private static int count(ListView list) {
		// A fixed 480 by 800 size makes the list create child views for its rows.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list.getCount();
	}

	private static View row(ListView list, int i) {
		count(list);
		// getChildAt indexes laid-out children, so i must be a row that fits in the 800-pixel
		// height.
		return list.getChildAt(i);
	}

	private static String text(ListView list, int i, int id) {
		return ((TextView) row(list, i).findViewById(id)).getText().toString();
	}

	private static boolean selected(ListView list, int i) {
		// A row counts as selected when its selection background is visible.
		return row(list, i).findViewById(R.id.iv_select_background).getVisibility() == View.VISIBLE;
	}

	/** A downloaded chapter as AllChapterView saves it. */
	private void saved(String id, String name, int chapter, long postdate) {
		// Writes to the app's own database and table. The chapter is stored as text, and postdate
		// sets the order of the downloads list.
		SQLiteDatabase db = new SQLHelper(app, SQLHelper.DB_NAME, null, SQLHelper.DB_VERSION).getWritableDatabase();
		ContentValues v = new ContentValues();
		v.put("book_id", id);
		v.put("name", name);
		v.put("chapter", "" + chapter);
		v.put("cover", "http://203.0.113.10:8080/comic/images/" + id + "/cover.png");
		v.put("chapter_url", PAGES + id + "/jpg/" + chapter + ".jpg");
		v.put("type", "0");
		v.put("postdate", postdate);
		db.insert(SQLHelper.book_name, null, v);
		db.close();
	}

	private long rows(String id) {
		SQLiteDatabase db = new SQLHelper(app, SQLHelper.DB_NAME, null, SQLHelper.DB_VERSION).getReadableDatabase();
		// queryNumEntries counts the rows for that book id.
		long n = DatabaseUtils.queryNumEntries(db, SQLHelper.book_name, "book_id=?", new String[] { id });
		db.close();
		return n;
	}

	@Test
	public void loggedOutShowsBeforeLoginView() {
		// An empty username counts as logged out.
		new ShareData(app).putValue("username", "");
		TabThreeView t = open();
		for (int i = 0; i < 2; i++) {
			// Both the collection page and the history page show the before-login view and hide
			// the after-login view.
			assertEquals(View.VISIBLE, page(t, i).getView().findViewById(R.id.before_login).getVisibility());
			assertEquals(View.GONE, page(t, i).getView().findViewById(R.id.after_login).getVisibility());
		}
	}

	@Test
	public void collectionsSelectAllNoneAndDelete() {
		// A mutable list, because deletes change it on the server.
		server.collections.put(USER, new ArrayList<>(List.of("1", "2", "3")));
		TabThreeView t = open();
		ListView list = list(page(t, 0));
		assertTrue(waitFor(() -> list.getCount() == 3));
		assertEquals(View.GONE, page(t, 0).getView().findViewById(R.id.before_login).getVisibility());
		// deleteText toggles edit mode: the bottom bar appears and the label becomes the cancel
		// text.
		t.deleteText.performClick();
		assertEquals(View.VISIBLE, t.bottomBar.getVisibility());
		assertEquals("取消", t.deleteText.getText().toString());
		t.findViewById(R.id.ll_select_all).performClick();
		// Select all marks every row and changes its label to deselect all. A second press unmarks
		// every row.
		assertTrue(waitFor(() -> selected(list, 0) && selected(list, 1) && selected(list, 2)));
		assertEquals("全部取消", t.selectAllText.getText().toString());
		t.findViewById(R.id.ll_select_all).performClick();
		assertTrue(waitFor(() -> !selected(list, 0) && !selected(list, 1) && !selected(list, 2)));
		// In edit mode a row click selects the row instead of opening it.
		list.performItemClick(row(list, 0), 0, 0);
		assertTrue(selected(list, 0));
		t.findViewById(R.id.ll_delete).performClick();
		// Deleting row 0 removes book 1 on the server, leaves two rows and closes edit mode.
		assertTrue(waitFor(() -> server.collections.get(USER).equals(List.of("2", "3"))));
		assertEquals(2, list.getCount());
		assertEquals("星之恋人", text(list, 1, R.id.tv_name));
		assertEquals(View.GONE, t.bottomBar.getVisibility());
		// a second delete in the same visit: the kept rows sit under their new positions
		t.deleteText.performClick();
		// Position 1 now holds book 3, and deleting it leaves book 2 alone.
		list.performItemClick(row(list, 1), 1, 0);
		t.findViewById(R.id.ll_delete).performClick();
		assertTrue(waitFor(() -> server.collections.get(USER).equals(List.of("2"))));
		assertEquals(1, list.getCount());
		assertEquals("爆笑校园", text(list, 0, R.id.tv_name));
		selectAllThenCancelShowOnlyTheKeptRow(t, list, "爆笑校园");
	}

	/** After a delete, select all and cancel list only the book kept. */
	private static void selectAllThenCancelShowOnlyTheKeptRow(TabThreeView t, ListView list, String kept) {
		// Select all and then cancel on the single remaining row. The list still counts exactly
		// one row, so no deleted row comes back.
		t.deleteText.performClick();
		t.findViewById(R.id.ll_select_all).performClick();
		assertTrue(waitFor(() -> selected(list, 0)));
		assertEquals(1, count(list));
		t.deleteText.performClick();
		assertTrue(waitFor(() -> !selected(list, 0)));
		assertEquals(1, count(list));
		assertEquals(kept, text(list, 0, R.id.tv_name));
	}

	@Test
	public void historyReloadsOnItsPageAndDeletes() {
		server.history.put(USER, new ArrayList<>(List.of("4", "5")));
		TabThreeView t = open();
		ListView list = list(page(t, 1));
		assertTrue(waitFor(() -> list.getCount() == 2));
		// Adds a third entry on the server. Clicking the history tab then reloads the page to show
		// it.
		server.history.get(USER).add("6");
		t.historyTab.performClick();
		assertTrue(waitFor(() -> list.getCount() == 3));
		// The active tab text is blue and the other is black.
		assertEquals(Color.BLUE, t.historyTab.getCurrentTextColor());
		assertEquals(Color.BLACK, t.collectTab.getCurrentTextColor());
		t.deleteText.performClick();
		list.performItemClick(row(list, 0), 0, 0);
		t.findViewById(R.id.ll_delete).performClick();
		// History starts as 4, 5, 6. Deleting row 0 leaves 5 and 6, and deleting row 1 below
		// leaves 5.
		assertTrue(waitFor(() -> server.history.get(USER).equals(List.of("5", "6"))));
		assertEquals(2, list.getCount());
		assertEquals("森林探险", text(list, 0, R.id.tv_name));
		t.deleteText.performClick();
		list.performItemClick(row(list, 1), 1, 0);
		t.findViewById(R.id.ll_delete).performClick();
		assertTrue(waitFor(() -> server.history.get(USER).equals(List.of("5"))));
		assertEquals(1, list.getCount());
		assertEquals("森林探险", text(list, 0, R.id.tv_name));
		selectAllThenCancelShowOnlyTheKeptRow(t, list, "森林探险");
	}

	@Test
	public void downloadsOpenChapterAndDelete() {
		// Book 6 has two saved chapters and the newest postdate, so it is listed first with a
		// count of 2.
		saved("6", "猫咪日常", 1, 100);
		saved("6", "猫咪日常", 2, 200);
		saved("2", "爆笑校园", 1, 50);
		saved("9", "侦探少女", 1, 10);
		TabThreeView t = open();
		t.downloadTab.performClick();
		ListView list = list(page(t, 2));
		assertEquals(3, count(list));
		assertEquals("猫咪日常", text(list, 0, R.id.tv_name));
		assertEquals("已经下载了2章", text(list, 0, R.id.tv_download_num));
		assertEquals("已经下载了1章", text(list, 1, R.id.tv_download_num));
		// Outside edit mode a click opens the book's chapter grid, with one cell per saved
		// chapter. Cell 1 starts the reader at chapter 2's saved url.
		list.performItemClick(row(list, 0), 0, 0);
		Intent detail = shadowOf(t).getNextStartedActivity();
		DownLoadDetailView d = Robolectric.buildActivity(DownLoadDetailView.class, detail).setup().get();
		GridView grid = (GridView) d.findViewById(R.id.gridView);
		assertEquals(2, grid.getCount());
		grid.performItemClick(null, 1, 0);
		Intent read = shadowOf(d).getNextStartedActivity();
		assertEquals(ReadView.class.getName(), read.getComponent().getClassName());
		assertEquals(PAGES + "6/jpg/2.jpg", read.getStringExtra("url"));
		ReadView reader = Robolectric.buildActivity(ReadView.class, read).setup().get();
		// ReadViewTest.swipe with true moves the reader's imageUrl from 2.jpg to 3.jpg.
		ReadViewTest.swipe(reader, true);
		assertEquals(PAGES + "6/jpg/3.jpg", reader.imageUrl);

		t.deleteText.performClick();
		list.performItemClick(row(list, 0), 0, 0);
		t.findViewById(R.id.ll_delete).performClick();
		assertTrue(waitFor(() -> list.getCount() == 2));
		// Deleting a book removes all its saved chapters, both rows of book 6.
		assertEquals(0, rows("6"));
		// a second delete in the same visit: the kept rows sit under their new positions
		t.deleteText.performClick();
		// Position 1 now holds book 9, the last row.
		list.performItemClick(row(list, 1), 1, 0);
		t.findViewById(R.id.ll_delete).performClick();
		assertTrue(waitFor(() -> list.getCount() == 1));
		assertEquals("爆笑校园", text(list, 0, R.id.tv_name));
		assertEquals(0, rows("9"));
		assertEquals(1, rows("2"));
	}

	@Test
	public void twelveRowsKeepTheirOrderAfterDeletingTheFirst() {
		// rest is ids without its first entry, so entries 2 to 12.
		List<String> ids = new ArrayList<>(server.books.keySet()), rest = ids.subList(1, 12);
		server.collections.put(USER, new ArrayList<>(ids));
		server.history.put(USER, new ArrayList<>(ids));
		for (int i = 1; i <= 12; i++) {
			// Postdate i makes higher ids newer, so the downloads page lists them from the last id
			// back to the first.
			saved("" + i, server.books.get("" + i).name, 1, i);
		}
		TabThreeView t = open();
		// The fragments' own lists are read directly, so the checks see each page's data rather
		// than only its laid-out rows.
		List<?>[] shown = { ((CollectionFragment) page(t, 0)).infoList, ((HistoryFragment) page(t, 1)).infoList, ((DownLoadFragment) page(t, 2)).bookList };
		TextView[] tabs = { t.collectTab, t.historyTab, t.downloadTab };
		for (int p = 0; p < 3; p++) {
			List<?> kept = shown[p];
			// Each tab click loads its page before the wait on the list size.
			tabs[p].performClick();
			assertTrue(waitFor(() -> kept.size() == 12));
			ListView list = list(page(t, p));
			t.deleteText.performClick();
			// Deletes the first row of each page in turn.
			list.performItemClick(row(list, 0), 0, 0);
			t.findViewById(R.id.ll_delete).performClick();
			assertTrue(waitFor(() -> kept.size() == 11));
			List<String> left = new ArrayList<>();
			for (Object info : kept) {
				left.add(((Info) info).getId());
			}
			// Collections and history lose their first id and keep the rest in order. Downloads,
			// listed newest first, lose the last id and keep the first eleven in reverse.
			List<String> wanted = new ArrayList<>(p < 2 ? rest : ids.subList(0, 11));
			if (p == 2) {
				Collections.reverse(wanted);
			}
			assertEquals(wanted, left);
		}
		// Both server lists end up as rest, and the table no longer has rows for book 12.
		assertTrue(waitFor(() -> server.collections.get(USER).equals(rest) && server.history.get(USER).equals(rest)));
		assertEquals(0, rows("12"));
	}

	@Test
	public void downloadsListEachBookOnce() {
		// by postdate desc: 6, 6, 2, 6, 9 (inserted in another order)
		saved("9", "侦探少女", 1, 50);
		saved("6", "猫咪日常", 3, 400);
		saved("6", "猫咪日常", 1, 100);
		saved("2", "爆笑校园", 1, 200);
		saved("6", "猫咪日常", 2, 300);
		TabThreeView t = open();
		t.downloadTab.performClick();
		ListView list = list(page(t, 2));
		assertEquals(3, count(list));
		// Each book appears once, ordered by its newest chapter's postdate, with its chapter
		// count: book 6 has three rows.
		String[] names = { "猫咪日常", "爆笑校园", "侦探少女" }, counts = { "3", "1", "1" };
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], text(list, i, R.id.tv_name));
			assertEquals("已经下载了" + counts[i] + "章", text(list, i, R.id.tv_download_num));
		}
	}

	@Test
	public void leavingTheShelfUnregistersItsPages() {
		ActivityController<TabThreeView> shelf = Robolectric.buildActivity(TabThreeView.class, new Intent()).setup();
		// the pager keeps the downloads page alive only from the history page on
		shelf.get().downloadTab.performClick();
		// Pausing, stopping and destroying the shelf must unregister every broadcast receiver its
		// pages registered, leaving the application's list empty.
		shelf.pause().stop().destroy();
		assertEquals(List.of(), shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers());
	}
}
