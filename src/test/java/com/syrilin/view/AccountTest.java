/*
 * Robolectric tests for the account screens, run against the stub server from ServerBase. Each
 * test builds an activity, fills its EditText fields through type and clicks a control. It then
 * checks toasts, field contents, the username saved in ShareData and the server's user map. opens
 * clicks a view and reads the name of the activity that started from the shadow. toast waits for
 * the latest toast to match. assertPasswordsNotInUris scans every URI the server recorded.
 */
package com.syrilin.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrilin.R;
import com.syrilin.stub.ServerBase;
import com.syrilin.util.ShareData;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The account tab (TabFourView), phone registration (PhoneRegView), order, charge and about, LoginViewAfter. */
public class AccountTest extends ServerBase {

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	private static boolean toast(String text) {
		// Goes through waitFor, so the check passes once the latest toast text matches rather than
		// only at the instant of the call.
		return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Passwords go in the request body, never in a URL. */
	private static void assertPasswordsNotInUris() {
		// server.uris holds the request URIs the stub received. A "password" substring in any of
		// them fails the test, with that URI as the message.
		for (String uri : server.uris)
			assertFalse(uri, uri.contains("password"));
	}

	/** Clicks v and returns the class name of the activity it started. */
	private static String opens(Activity a, View v) {
		v.performClick();
		// getNextStartedActivity consumes the recorded intent, so each call sees only what started
		// since the previous call. A click that starts nothing gives null here and throws.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loginShowsMenuWhoseEntriesOpenTheirScreens() {
		server.addUser("td_reader", "pw1");
		TabFourView tab = Robolectric.buildActivity(TabFourView.class).setup().get();
		// Before login the settings row is not in the layout. Its appearing further down is how
		// the test knows login finished.
		assertNull(tab.findViewById(R.id.rl_set));
		assertEquals(PhoneRegView.class.getName(), opens(tab, tab.findViewById(R.id.tv_fast_register)));
		type(tab, R.id.et_count, "td_reader");
		type(tab, R.id.et_password, "pw1");
		tab.findViewById(R.id.lt_login).performClick();
		assertTrue(waitFor(() -> tab.findViewById(R.id.rl_set) != null));
		assertEquals("td_reader", new ShareData(tab).getValue("username"));
		assertPasswordsNotInUris();
		// ids and screens are parallel arrays: clicking ids[i] must start screens[i].
		int[] ids = { R.id.rl_set, R.id.rl_consume_record, R.id.ll_problem_back, R.id.image_order, R.id.ll_image_charge, R.id.ll_about_us };
		Class<?>[] screens = { SetMenuView.class, ConsumeRecordView.class, FeedBackView.class, OrderView.class, PhoneChargeFragment.class, AboutUsFragment.class };
		for (int i = 0; i < ids.length; i++) {
			Intent next = new Intent(tab, screens[i]);
			assertEquals(screens[i].getName(), opens(tab, tab.findViewById(ids[i])));
			// Only the last three entries (order, charge, about) are also launched and checked for
			// a back control. The first three stop at the started-activity check.
			if (i < 3)
				continue;
			// the screen starts and its back control closes it
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
			ArrayList<View> back = new ArrayList<>();
			// The back control is found by its visible text, and the first match is clicked. The
			// screen finishing counts as closed.
			screen.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
			back.get(0).performClick();
			assertTrue(screens[i].getSimpleName(), screen.isFinishing());
		}
	}

	@Test
	public void wrongPasswordAndUnknownUser() {
		server.addUser("td_wrongpw", "right");
		TabFourView tab = Robolectric.buildActivity(TabFourView.class).setup().get();
		type(tab, R.id.et_count, "td_wrongpw");
		type(tab, R.id.et_password, "wrong");
		tab.findViewById(R.id.lt_login).performClick();
		// A wrong password for a known user clears only the password field and keeps the account
		// name.
		assertTrue(toast("密码错误，请重新输入"));
		assertEquals("", text(tab, R.id.et_password));
		assertEquals("td_wrongpw", text(tab, R.id.et_count));

		type(tab, R.id.et_count, "td_nobody");
		type(tab, R.id.et_password, "x");
		tab.findViewById(R.id.lt_login).performClick();
		// An unknown user gets a different toast and its name field is cleared. No username is
		// stored, and the login button is still present, so the menu never replaced it.
		assertTrue(toast("登录失败！"));
		assertEquals("", text(tab, R.id.et_count));
		assertEquals("", new ShareData(tab).getValue("username"));
		assertNotNull(tab.findViewById(R.id.lt_login));
	}

	@Test
	public void registerChecksSendNothing() {
		PhoneRegView reg = Robolectric.buildActivity(PhoneRegView.class).setup().get();
		// Each case trips a different check: empty phone, a number starting with 2, mismatched
		// passwords, empty password, then empty repeat.
		String[][] cases = { // phone, password, again, toast
				{ "", "a", "a", "请输入您的手机号！" },
				{ "23800000000", "a", "a", "请输入正确手机号码哟.." },
				{ "13800000077", "a", "b", "输入的密码不一致哟" },
				{ "13800000077", "", "", "密码不能为空" },
				{ "13800000077", "a", "", "密码不能为空" } };
		for (String[] c : cases) {
			type(reg, R.id.et_phone_number, c[0]);
			type(reg, R.id.et_password, c[1]);
			type(reg, R.id.et_repassword, c[2]);
			// Resetting first means a toast from the previous case cannot satisfy the assertion.
			// The phone number serves as the failure message.
			ShadowToast.reset();
			reg.findViewById(R.id.bt_register).performClick();
			assertEquals(c[0], c[3], ShadowToast.getTextOfLatestToast());
			// Only the mismatch case, whose repeat is "b", is expected to clear both fields.
			// Concatenating them checks both are empty in one assert.
			if (c[2].equals("b")) // both password fields cleared
				assertEquals("", text(reg, R.id.et_password) + text(reg, R.id.et_repassword));
		}
		// None of the rejected attempts reached the server, so the number is still unregistered.
		assertFalse(server.users.containsKey("13800000077"));
	}

	@Test
	public void logonStoresLoginThenUserExists() {
		PhoneRegView reg = Robolectric.buildActivity(PhoneRegView.class).setup().get();
		type(reg, R.id.et_phone_number, "13900000042");
		// The password holds &, a space and #, and the server must store it unchanged.
		type(reg, R.id.et_password, "p&w #1");
		type(reg, R.id.et_repassword, "p&w #1");
		reg.findViewById(R.id.bt_register).performClick();
		// A successful registration finishes the screen and stores the phone number as the
		// logged-in username.
		assertTrue(waitFor(reg::isFinishing));
		assertEquals("13900000042", new ShareData(reg).getValue("username"));
		assertEquals("p&w #1", server.users.get("13900000042").password);
		assertPasswordsNotInUris();

		PhoneRegView again = Robolectric.buildActivity(PhoneRegView.class).setup().get();
		type(again, R.id.et_phone_number, "13900000042");
		type(again, R.id.et_password, "pw2");
		type(again, R.id.et_repassword, "pw2");
		// Registering the same number again shows the already-exists toast and clears the phone
		// field. The screen stays open and the first password is kept.
		again.findViewById(R.id.bt_register).performClick();
		assertTrue(toast("用户已经存在!"));
		assertEquals("", text(again, R.id.et_phone_number));
		assertFalse(again.isFinishing());
		assertEquals("p&w #1", server.users.get("13900000042").password);
	}

	@Test
	public void loginViewAfterShowsMenu() {
		LoginViewAfter after = Robolectric.buildActivity(LoginViewAfter.class).setup().get();
		// LoginViewAfter shows all six menu entries straight away, with no login step.
		for (int id : new int[] { R.id.image_order, R.id.ll_image_charge, R.id.rl_consume_record, R.id.rl_set, R.id.ll_problem_back, R.id.ll_about_us })
			assertTrue(after.findViewById(id).isShown());
	}
}
