/*
 * Tests SetMenuView, ConsumeRecordView and FeedBackView. Each of the five settings switches is
 * stored in ShareData as "0" or "1" and shown by one of two icons, and a click on its row flips
 * it. The settings screen also shows the cache size, formatted by the private `formatSize`, free
 * space and storage path, falling back to the internal cache when there is no external cache
 * directory. It clears the cache and logs out by emptying the username. The consume record screen
 * swaps two fragments with coloured tabs and an animated cursor. Feedback posts username, content
 * and contact to the server and closes, but stays open with its text kept when the server is
 * unreachable.
 */
package com.syrilin.view;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.stub.ServerBase;
import com.syrilin.util.ShareData;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings (SetMenuView), consume records (ConsumeRecordView) and feedback (FeedBackView). */
public class SettingsTest extends ServerBase {
	/**
	 * The four arrays are parallel: index i gives one switch's preference key, its clickable row,
	 * and its "open" and "close" icons.
	 */
	private static final String[] KEYS = { "update_remaind", "cartoon_recommend", "wifi_download", "net_state", "no_wifi" };
	private static final int[] ROWS = { R.id.ll_update_remaind, R.id.ll_cartoon_recommend, R.id.ll_wifi_download, R.id.ll_net_state, R.id.ll_no_wifi };
	private static final int[] OPEN = { R.id.ig_update_remaind_open, R.id.ig_cartoon_recommend_open, R.id.ig_wifi_download_open, R.id.ig_net_state_open, R.id.ig_no_wifi_open };
	private static final int[] CLOSE = { R.id.ig_update_remaind_close, R.id.ig_cartoon_recommend_close, R.id.ig_wifi_download_close, R.id.ig_net_state_close, R.id.ig_no_wifi_close };

	/**
	 * A value of "0" must show the open icon and "1" the close icon; the key is the assertion
	 * message, so a failure names the switch.
	 */
	private static void assertSwitch(SetMenuView set, int i, String value) {
		assertEquals(KEYS[i], value, new ShareData(set).getValue(KEYS[i]));
		assertEquals(KEYS[i], value.equals("0"), set.findViewById(OPEN[i]).getVisibility() == View.VISIBLE);
		assertEquals(KEYS[i], value.equals("1"), set.findViewById(CLOSE[i]).getVisibility() == View.VISIBLE);
	}

	private static String text(SetMenuView set, int id) {
		return ((TextView) set.findViewById(id)).getText().toString();
	}

	@Test
	public void switchesCacheStorageAndLogout() throws Exception {
		// 1536 bytes in the cache directory are expected to show as "1.50KB" (1536 / 1024 = 1.5).
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[1536]);
		}
		SetMenuView set = Robolectric.buildActivity(SetMenuView.class).setup().get();
		// Every switch starts at "0", and one click on its row stores and shows "1".
		for (int i = 0; i < 5; i++) {
			assertSwitch(set, i, "0");
			set.findViewById(ROWS[i]).performClick();
			assertSwitch(set, i, "1");
		}
		// A second click on the first row flips it back to "0".
		set.findViewById(ROWS[0]).performClick();
		assertSwitch(set, 0, "0");
		assertEquals("1.50KB", text(set, R.id.tv_cache_size));
		// The free-space text has the form "(剩余<free>/<total>)", each a number with an optional K,
		// M, G or T and "B" or "Byte".
		assertTrue(text(set, R.id.store_room).matches("\\(剩余[\\d.]+[KMGT]?B(yte)?/[\\d.]+[KMGT]?B(yte)?\\)"));
		assertEquals(set.getExternalCacheDir().getAbsolutePath(), text(set, R.id.store_path));

		// Clearing deletes the cached file and resets the shown size.
		set.findViewById(R.id.ll_clear_cache).performClick();
		assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0.0KB", text(set, R.id.tv_cache_size));
		assertFalse(cached.exists());

		// A new activity reads the stored values, so only the first switch, clicked twice, is back
		// at "0".
		SetMenuView again = Robolectric.buildActivity(SetMenuView.class).setup().get();
		for (int i = 0; i < 5; i++)
			assertSwitch(again, i, i == 0 ? "0" : "1");
		// A freshly measured empty cache is shown in the Byte unit, unlike the "0.0KB" shown right
		// after clearing.
		assertEquals("0.0Byte", text(again, R.id.tv_cache_size));
		new ShareData(again).putValue("username", "td_someone");
		// Logout empties the stored username and closes the screen.
		again.findViewById(R.id.bt_logout).performClick();
		assertEquals("", new ShareData(again).getValue("username"));
		assertTrue(again.isFinishing());
	}

	/** As Android answers while external storage is unmounted. */
	public static class WithoutExternalStorage extends SetMenuView {
		@Override
		public File getExternalCacheDir() {
			return null;
		}
	}

	@Test
	public void opensWithoutExternalStorage() {
		// The storage state is also set to unmounted, so that it agrees with the null cache
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		SetMenuView set = Robolectric.buildActivity(WithoutExternalStorage.class).setup().get();
		// Without an external cache, the path shown is the internal cache directory.
		assertEquals(set.getCacheDir().getAbsolutePath(), text(set, R.id.store_path));
	}

	@Test
	public void formatSizeUnits() throws Exception {
		// `formatSize` is private and static, so it is reached by reflection and invoked with a
		// null target.
		Method format = SetMenuView.class.getDeclaredMethod("formatSize", double.class);
		format.setAccessible(true);
		// Each size goes to the largest unit it reaches: 512 stays "512.0Byte" with one decimal,
		// 1536 / 1024 gives "1.50KB", 4096000000 / 1024³ ≈ 3.81 gives "3.81GB", and 2·2⁴⁰ gives
		// "2.00TB".
		double[] sizes = { 512, 1536, 1.5 * 1024 * 1024, 4096000000.0, 2.0 * (1L << 40) };
		String[] shown = { "512.0Byte", "1.50KB", "1.50MB", "3.81GB", "2.00TB" };
		for (int i = 0; i < sizes.length; i++)
			assertEquals(shown[i], format.invoke(null, sizes[i]));
	}

	@Test
	public void consumeRecordTabsSwitchPages() {
		ConsumeRecordView view = Robolectric.buildActivity(ConsumeRecordView.class).setup().get();
		TextView charge = view.findViewById(R.id.tv_charge), diamond = view.findViewById(R.id.tv_diamond);
		// The pager holds exactly two fragments, charge first, and opens on the charge page with
		// its tab text blue.
		List<Fragment> pages = view.getSupportFragmentManager().getFragments();
		assertEquals(2, pages.size());
		assertTrue(pages.get(0) instanceof ChargeFragment && pages.get(1) instanceof DiamondFragment);
		assertEquals(0, view.pager.getCurrentItem());
		assertEquals(Color.BLUE, charge.getCurrentTextColor());

		diamond.performClick();
		assertEquals(1, view.pager.getCurrentItem());
		assertEquals(Color.BLUE, diamond.getCurrentTextColor());
		assertEquals(Color.BLACK, charge.getCurrentTextColor());
		// Switching tabs starts a TranslateAnimation on the cursor, and the diamond page shows
		// `view_mark`.
		assertTrue(view.findViewById(R.id.img_cursor).getAnimation() instanceof TranslateAnimation);
		assertEquals(View.VISIBLE, view.findViewById(R.id.view_mark).getVisibility());

		// Clearing the animation first shows that the switch back starts a new animation.
		view.findViewById(R.id.img_cursor).clearAnimation();
		charge.performClick();
		assertEquals(0, view.pager.getCurrentItem());
		assertEquals(Color.BLUE, charge.getCurrentTextColor());
		assertEquals(Color.BLACK, diamond.getCurrentTextColor());
		assertTrue(view.findViewById(R.id.img_cursor).getAnimation() instanceof TranslateAnimation);
		// On the charge page, `view_mark` is INVISIBLE.
		assertEquals(View.INVISIBLE, view.findViewById(R.id.view_mark).getVisibility());
	}

	private static void submit(FeedBackView view) {
		// The submit control is found by its visible text, and the first match is clicked.
		ArrayList<View> found = new ArrayList<>();
		view.getWindow().getDecorView().findViewsWithText(found, "提交", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	@Test
	public void feedbackPostsThenCloses() {
		// The username is stored before the screen opens, and it is sent along with the feedback.
		new ShareData(RuntimeEnvironment.getApplication()).putValue("username", "td_fan");
		FeedBackView view = Robolectric.buildActivity(FeedBackView.class).setup().get();
		// The server keeps the posted feedback in a list, so the new post is at index `before`.
		int before = server.feedback.size();
		submit(view);
		// Empty content is refused with a toast, and nothing is posted.
		assertEquals("请填写您的建议！", ShadowToast.getTextOfLatestToast());
		((EditText) view.findViewById(R.id.et_content)).setText("多一些恋爱漫画");
		((EditText) view.findViewById(R.id.et_contact_method)).setText("qq 12345");
		submit(view);
		assertTrue(waitFor(view::isFinishing));
		assertEquals("反馈成功，感谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, server.feedback.size());
		// The post carries exactly three fields: username, content and contact.
		assertEquals(Map.of("username", "td_fan", "content", "多一些恋爱漫画", "contact", "qq 12345"), server.feedback.get(before));
	}

	@Test
	public void feedbackFailsWhenServerUnreachable() throws Exception {
		FeedBackView view = Robolectric.buildActivity(FeedBackView.class).setup().get();
		((EditText) view.findViewById(R.id.et_content)).setText("打不开");
		unreachable(() -> {
			submit(view);
			assertTrue(waitFor(() -> "反馈失败！请检查您的网络状况后再次提交".equals(ShadowToast.getTextOfLatestToast())));
		});
		// After a failed post, the screen stays open and keeps what was typed, so it can be sent
		// again.
		assertFalse(view.isFinishing());
		assertEquals("打不开", ((EditText) view.findViewById(R.id.et_content)).getText().toString());
	}
}
