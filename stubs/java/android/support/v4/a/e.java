/*
 * Stand-in for the support library's fragment (obfuscated name e); hands on to android.app.Fragment,
 * bridging the platform callbacks to the support library's short names.
 */
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e extends Fragment {

	/** onCreateView. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** onCreate. */
	public void a(Bundle savedInstanceState) {
	}

	/** onActivityCreated. */
	public void b(Bundle savedInstanceState) {
	}

	/** onStart. */
	public void m() {
	}

	/** onResume. */
	public void n() {
	}

	public final Activity c() {
		return getActivity();
	}

	public final void a(Intent intent) {
		startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		b(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		m();
	}

	@Override
	public void onResume() {
		super.onResume();
		n();
	}
}
