/*
 * Start command, no stand-in of its own: runs the app as its host does (StartView under
 * Robolectric, the stand-in server behind the proxy settings), past the splash to MainTabView, and
 * prints where it landed. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.syrilin.stub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syrilin.view.MainTabView;
import com.syrilin.view.StartView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class StartApp extends ServerBase {
	@Test
	public void start() {
		System.out.println("stand-in server on 127.0.0.1:" + server.port());
		ShadowActivity splash = shadowOf(Robolectric.buildActivity(StartView.class).setup().get());
		waitFor(() -> splash.peekNextStartedActivity() != null);
		Intent next = splash.getNextStartedActivity();
		System.out.println("StartView opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
		if (next != null && next.getComponent().getClassName().equals(MainTabView.class.getName())) {
			MainTabView tabs = Robolectric.buildActivity(MainTabView.class, next).setup().get();
			System.out.println("MainTabView current tab: " + tabs.getTabHost().getCurrentTabTag());
		}
	}
}
