/*
 * Robolectric tests that drive the launch flow against the `server` and the `waitFor` polling
 * helper inherited from ServerBase. The splash screen opens MainTabView and finishes itself. Each
 * tab click selects a tag, a screen activity and a highlighted item, and the last tag is stored
 * and restored on the next launch. An update check records a server version only when it is newer
 * than the installed one, and after that the splash downloads the package to external storage.
 * Before each test, `StartView.launched` is cleared and the server offers 1.1.
 */
package com.syrilin.view;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.stub.ServerBase;
import com.syrilin.update.UpdateChecker;
import com.syrilin.util.AppConfig;
import com.syrilin.util.ShareData;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Splash, main tabs, app update. */
public class LaunchTest extends ServerBase {
	@Before
	public void reset() {
		// The flag is static, so it would carry over from an earlier test in the same JVM;
		// splashOpensMainTabs checks that the splash sets it again.
		StartView.launched = false;
		// 1.1 is newer than the installed 1.0, so by default the server has an update to offer.
		server.setLatestVersion("1.1");
	}

	@Test
	public void splashOpensMainTabs() {
		StartView start = Robolectric.buildActivity(StartView.class).setup().get();
		ShadowActivity shadow = shadowOf(start);
		// The next activity is started asynchronously. `peekNextStartedActivity` does not consume
		// the intent, so `getNextStartedActivity` below still returns it.
		assertTrue(waitFor(() -> shadow.peekNextStartedActivity() != null));
		assertEquals(MainTabView.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertTrue(StartView.launched);
		// The splash does not mark an update as required here, even though the server offers 1.1.
		assertFalse(start.updateRequired);
	}

	@Test
	public void tabsHighlightAndReopenLastTab() {
		MainTabView tabs = Robolectric.buildActivity(MainTabView.class).setup().get();
		TabHost host = tabs.getTabHost();
		assertEquals("ONE", host.getCurrentTabTag());
		assertHighlight(tabs, 0);
		// The three arrays are parallel and indexed by tab position, so `items[i]`, `tags[i]` and
		// `screens[i]` describe the same tab.
		int[] items = { R.id.re_tab_item1, R.id.re_tab_item2, R.id.re_tab_item3, R.id.re_tab_item4 };
		String[] tags = { "ONE", "TWO", "THREE", "FOUR" };
		Class<?>[] screens = { TabOneView.class, TabTwoView.class, TabThreeView.class, TabFourView.class };
		// This order visits every tab once, out of sequence, and ends on index 2. That is why
		// "THREE" is the tag expected to be stored below.
		for (int i : new int[] { 3, 1, 0, 2 }) {
			tabs.findViewById(items[i]).performClick();
			assertEquals(tags[i], host.getCurrentTabTag());
			// A tab's content is an Intent naming its screen activity, read through the TabHost
			// and TabSpec shadows.
			Intent content = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
			assertHighlight(tabs, i);
		}
		assertEquals("THREE", ((AppApplication) tabs.getApplication()).getValue(AppConfig.CURRENT_TAB_KEY));
		// A fresh MainTabView must open on the stored tag rather than on "ONE".
		MainTabView again = Robolectric.buildActivity(MainTabView.class).setup().get();
		assertEquals("THREE", again.getTabHost().getCurrentTabTag());
		assertHighlight(again, 2);
	}

	/** Only the selected item's ImageView is selected and its text is tab_item_color_bottom. */
	private static void assertHighlight(MainTabView tabs, int selected) {
		// The parent of `firstTabLayout` is the bar holding the four items, each a ViewGroup with
		// an image at child 0 and a text at child 1.
		ViewGroup bar = (ViewGroup) tabs.firstTabLayout.getParent();
		for (int i = 0; i < 4; i++) {
			ViewGroup item = (ViewGroup) bar.getChildAt(i);
			assertEquals(i == selected, item.getChildAt(0).isSelected());
			// The colours are opaque ARGB ints compared exactly with the text's current colour, so
			// a colour resource change needs a matching change here.
			assertEquals(i == selected ? 0xFFD9383A : 0xFF777777, ((TextView) item.getChildAt(1)).getCurrentTextColor());
		}
	}

	@Test
	public void newServerVersionDownloadedAfterSplash() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ShareData data = new ShareData(app);
		for (String older : new String[] { "1.0", "0.9" }) { // the installed version and an older one are not new
			server.setLatestVersion(older);
			// `joinNewThreads` waits for the threads that `checkUpdate` starts, so the empty value
			// is checked only after the check has finished.
			BookStoreTest.joinNewThreads(() -> UpdateChecker.getInstance().checkUpdate(app));
			assertEquals("", data.getValue(AppConfig.KEY_NEW_VERSION));
		}
		server.setLatestVersion("1.1");
		// Here the threads are not joined; the `waitFor` below polls until the version appears.
		UpdateChecker.getInstance().checkUpdate(app);
		assertTrue(waitFor(() -> "1.1".equals(data.getValue(AppConfig.KEY_NEW_VERSION))));
		// Opening the splash after a new version has been recorded starts the download, which
		// finishes when `KEY_DOWNLOADED_VERSION` is set.
		Robolectric.buildActivity(StartView.class).setup();
		assertTrue(waitFor(() -> "1.1".equals(data.getValue(AppConfig.KEY_DOWNLOADED_VERSION))));
		// The file name is the version with its dot removed, so "1.1" becomes "11.apk".
		File apk = new File(Environment.getExternalStorageDirectory(), "11.apk");
		assertEquals("stand-in apk 1.1", new String(Files.readAllBytes(apk.toPath()), UTF_8));
	}
}
