/*
 * Stand-in for the support library's fragment activity (obfuscated name j); an android.app.Activity
 * whose d() is the platform fragment manager.
 */
package android.support.v4.a;

import android.app.Activity;
import android.app.FragmentManager;

public class j extends Activity {

	public final FragmentManager d() {
		return getFragmentManager();
	}
}
