/*
 * Toggles the soft keyboard for FeedBackView when its view is clicked.
 */
package com.syrilin.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FeedBackSoftInputShowListener implements android.view.View.OnClickListener {

	final FeedBackView feedBackView;

	FeedBackSoftInputShowListener(FeedBackView view) {
		this.feedBackView = view;
	}

	@Override
	public final void onClick(View v) {
		// Each tap toggles the soft keyboard.
		InputMethodManager inputMethodManager = (InputMethodManager) feedBackView.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Show flags 0 and hide flag HIDE_NOT_ALWAYS mean a keyboard opened with SHOW_FORCED is
		// not hidden by this toggle.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
