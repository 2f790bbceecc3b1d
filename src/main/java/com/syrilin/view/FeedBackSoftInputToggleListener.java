/*
 * Toggles the soft keyboard for FeedBackView on click, with the same call as
 * FeedBackSoftInputShowListener.
 */
package com.syrilin.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FeedBackSoftInputToggleListener implements android.view.View.OnClickListener {

	final FeedBackView feedBackView;

	FeedBackSoftInputToggleListener(FeedBackView view) {
		this.feedBackView = view;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) feedBackView.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
