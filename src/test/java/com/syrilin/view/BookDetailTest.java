/*
 * Tests the book detail screen. bookIntent builds the Info extra the way the app passes a book,
 * and AllChapterTest uses it too. holds reads a user's history or collection list from the stub
 * server while holding the server's monitor. next checks the class of the next started activity
 * and returns its intent. The tests cover the shown fields, the chapter grid and related books,
 * reading with history, chapters taken from the server for id 10, and collecting only when logged
 * in.
 */
package com.syrilin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.stub.ComicServer;
import com.syrilin.stub.ServerBase;
import com.syrilin.util.AppConfig;
import com.syrilin.util.ShareData;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BookDetailTest extends ServerBase {
	static final String USER = "tb_detail";

	/** The app's intent for a book screen: the catalogue's book as Info under "info". */
	static Intent bookIntent(Class<?> screen, String id) {
		ComicServer.Book b = server.books.get(id);
		Info info = new Info();
		info.setId(b.id);
		info.setName(b.name);
		info.setChapter(b.chapter);
		info.setPrice(b.price);
		info.setIntro(b.intro);
		info.setCategory(b.category);
		// The cover url is built from imageBaseUrl and the id. Every other field is copied from
		// the stub's Book.
		info.setCover(AppConfig.imageBaseUrl + id + "/cover.png");
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("info", info);
	}

	static boolean holds(Map<String, List<String>> state, String user, String id) {
		synchronized (server) {
			// An unknown user holds nothing, because getOrDefault falls back to an empty list.
			return state.getOrDefault(user, List.of()).contains(id);
		}
	}

	private static BookDetailView open(String id) {
		return Robolectric.buildActivity(BookDetailView.class, bookIntent(BookDetailView.class, id)).setup().get();
	}

	private static Intent next(BookDetailView view, Class<?> screen) {
		Intent intent = shadowOf(view).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void showsBookChaptersRelatedAndOpensReaderRecordingHistory() {
		// Stores a username first, so opening the reader records history for USER.
		new ShareData(RuntimeEnvironment.getApplication()).putValue("username", USER);
		BookDetailView view = open("3");
		assertEquals("星之恋人", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("恋爱", ((TextView) view.findViewById(R.id.tv_category)).getText().toString());
		assertEquals("两颗星星之间的温柔故事", ((TextView) view.findViewById(R.id.tv_intro)).getText().toString());
		GridView grid = view.findViewById(R.id.grid_chapter);
		LinearLayout books = view.findViewById(R.id.ll_books);
		// chapters 1..2 numbered locally; related books of 恋爱 from Search: 3 and 8
		assertTrue(waitFor(() -> grid.getAdapter() != null && books.getChildCount() == 2));
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("2", grid.getAdapter().getItem(1));
		assertEquals("樱花物语", ((TextView) books.getChildAt(1).findViewById(R.id.tv_book_name)).getText().toString());
		books.getChildAt(1).findViewById(R.id.img_book_cover).performClick();
		// Tapping a related book's cover starts this same screen for that book.
		assertEquals("8", ((Info) next(view, BookDetailView.class).getSerializableExtra("info")).getId());

		view.findViewById(R.id.bt_read).performClick();
		Intent read = next(view, ReadView.class);
		// The Read button starts page 1 of book 3. Further down, grid position 1 (chapter 2) opens
		// page 9, eight pages after page 1.
		assertEquals(AppConfig.imageBaseUrl + "/content/3/jpg/1.jpg", read.getStringExtra("url"));
		assertEquals("3", read.getStringExtra("id"));
		// History is recorded after the reader starts, so the check waits for it.
		assertTrue(waitFor(() -> holds(server.history, USER, "3")));
		grid.performItemClick(null, 1, 1);
		assertEquals(AppConfig.imageBaseUrl + "/content/3/jpg/9.jpg", next(view, ReadView.class).getStringExtra("url"));
		view.findViewById(R.id.bt_all_chapter).performClick();
		assertEquals("3", ((Info) next(view, AllChapterView.class).getSerializableExtra("info")).getId());
	}

	@Test
	public void bookOfIdTenTakesChaptersFromServer() {
		BookDetailView view = open("10");
		GridView grid = view.findViewById(R.id.grid_chapter);
		assertTrue(waitFor(() -> grid.getAdapter() != null));
		// For id 10 the grid holds the server's three chapter titles instead of local numbers.
		// Chapter cells open c2/01.jpg, while Read starts at /content/10/jpg/01.jpg.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("第2话", grid.getAdapter().getItem(1));
		grid.performItemClick(null, 1, 1);
		assertEquals(AppConfig.imageBaseUrl + "content/10/jpg/c2/01.jpg", next(view, ReadView.class).getStringExtra("url"));
		view.findViewById(R.id.bt_read).performClick();
		assertEquals(AppConfig.imageBaseUrl + "/content/10/jpg/01.jpg", next(view, ReadView.class).getStringExtra("url"));
	}

	@Test
	public void collectNeedsLogin() {
		open("4").findViewById(R.id.bt_collect).performClick();
		// Without a stored username the button only toasts. That toast is already present when the
		// click returns, so there is no wait.
		assertEquals("您尚未登录，请先登录！", ShadowToast.getTextOfLatestToast());
		new ShareData(RuntimeEnvironment.getApplication()).putValue("username", USER);
		open("4").findViewById(R.id.bt_collect).performClick();
		// Once logged in, the success toast arrives after the server call, so it is awaited.
		assertTrue(waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(holds(server.collections, USER, "4"));
		// The book is stored under USER and not under an empty user name.
		assertFalse(holds(server.collections, "", "4"));
	}
}
