/*
 * Tests search from the second tab. A button in TabTwoView opens SearchResultView, which suggests
 * past searches, runs a search and lists results that open BookDetailView. History lives in the
 * "search_history" preferences file under the key of the same name, as a comma-terminated list
 * with the newest entry first, and it is reseeded with two entries before each test. The remaining
 * tests check that a repeated search moves to the front without being duplicated, and that a reply
 * without results or an unreachable server ends in a failure toast.
 */
package com.syrilin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.common.SearchAutoData;
import com.syrilin.stub.ServerBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends ServerBase {
	private SharedPreferences history;

	@Before
	public void seedHistory() {
		history = RuntimeEnvironment.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE);
		// `commit` writes synchronously, so the history is in place before any activity reads it.
		history.edit().putString("search_history", "猫咪,热血,").commit();
	}

	private SearchResultView open() {
		TabTwoView tab = Robolectric.buildActivity(TabTwoView.class, new Intent()).setup().get();
		// The search button is found by position, as the first child of the first child of the
		// content frame, so a layout change breaks this lookup.
		View button = ((ViewGroup) ((ViewGroup) tab.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		button.performClick();
		Intent next = shadowOf(tab).getNextStartedActivity();
		assertEquals(SearchResultView.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(SearchResultView.class, next).setup().get();
	}

	private void search(SearchResultView s, String text) {
		s.searchEdit.setText(text);
		s.searchButton.performClick();
	}

	@Test
	public void typeSearchOpenResultClearAndBack() {
		SearchResultView s = open();
		// The two seeded entries are offered before anything is typed.
		assertEquals(2, s.autoAdapter.getCount());
		s.searchEdit.setText("热");
		// Typing "热" leaves only "热血" among the seeded entries.
		assertEquals(1, s.autoAdapter.getCount());
		assertEquals("热血", ((SearchAutoData) s.autoAdapter.getItem(0)).getContent());
		// Clicking a suggestion runs that search; the three results arrive asynchronously.
		s.autoListView.performItemClick(null, 0, 0);
		assertTrue(waitFor(() -> s.displayList.size() == 3));
		assertEquals(View.VISIBLE, s.refreshListView.getVisibility());
		assertEquals(View.GONE, s.autoListView.getVisibility());
		// The list reports two more rows than `displayList` holds (5 for 3), and position 1 opens
		// the first expected result.
		assertEquals(5, s.refreshListView.getCount());
		s.refreshListView.performItemClick(null, 1, 0);
		Intent detail = shadowOf(s).getNextStartedActivity();
		assertEquals(BookDetailView.class.getName(), detail.getComponent().getClassName());
		assertEquals("海贼少年", ((Info) detail.getSerializableExtra("info")).getName());

		// The delete icon empties the box and hides the result list as INVISIBLE, not GONE.
		s.findViewById(R.id.iv_delete_gray).performClick();
		assertEquals("", s.searchEdit.getText().toString());
		assertEquals(View.INVISIBLE, s.refreshListView.getVisibility());
		s.findViewById(R.id.ll_back).performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void historyNewestFirstWithoutRepeats() {
		// This replaces the seeded history for this test only.
		history.edit().putString("search_history", "b,a,").commit();
		SearchResultView s = open();
		search(s, "a");
		// Searching "a" again moves it to the front without a second copy, so "b,a," becomes
		// "a,b,".
		assertEquals("a,b,", history.getString("search_history", ""));
		search(s, "c");
		// A new term is prepended, so "a,b," becomes "c,a,b,", and the suggestions are refreshed
		// to all three.
		assertEquals("c,a,b,", history.getString("search_history", ""));
		assertEquals(3, s.autoAdapter.getCount());
		assertEquals("c", ((SearchAutoData) s.autoAdapter.getItem(0)).getContent());
	}

	@Test
	public void replyWithoutConnentToastsFailure() {
		SearchResultView s = open();
		// A reply whose result is "0" and which has no results field is parsed directly; it shows
		// the failure toast and adds nothing to the list.
		s.parseSearchResult("{\"result\":\"0\"}");
		assertEquals("搜索失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, s.displayList.size());
	}

	@Test
	public void unreachableServerToastsFailure() throws Exception {
		SearchResultView s = open();
		// `unreachable` runs the search while the server cannot be reached, and the toast is
		// awaited inside that block.
		unreachable(() -> {
			search(s, "猫咪");
			assertTrue(waitFor(() -> "搜索失败！".equals(ShadowToast.getTextOfLatestToast())));
		});
	}
}
