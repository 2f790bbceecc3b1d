package com.syrilin.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FeedBackSoftInputShowListener implements android.view.View.OnClickListener {

	final FeedBackView feedBackView;

	FeedBackSoftInputShowListener(FeedBackView view) {
		this.feedBackView = view;
	}

	@Override
	public final void onClick(View v) {
		// "input_method" is the service name for InputMethodManager; each tap toggles the soft
		// keyboard.
		InputMethodManager inputMethodManager = (InputMethodManager) feedBackView.getSystemService("input_method");
		inputMethodManager.toggleSoftInput(0, 2);
	}
}
