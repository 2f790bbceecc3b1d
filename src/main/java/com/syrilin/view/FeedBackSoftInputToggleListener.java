package com.syrilin.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FeedBackSoftInputToggleListener implements android.view.View.OnClickListener {

	final FeedBackView feedBackView;

	FeedBackSoftInputToggleListener(FeedBackView view) {
		this.feedBackView = view;
	}

	@Override
	public final void onClick(View v) {
		// Same as the show listener: every tap toggles the soft keyboard through
		// InputMethodManager.
		InputMethodManager inputMethodManager = (InputMethodManager) feedBackView.getSystemService("input_method");
		inputMethodManager.toggleSoftInput(0, 2);
	}
}
