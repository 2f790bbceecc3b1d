/*
 * Hides Web_View's loading dialog once progress passes 80 and shows the page title in its title
 * text, cut to 10 characters.
 */
package com.syrilin.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页进度条
 *
 */
final class WebProgressClient extends WebChromeClient {

	final Web_View webView;

	WebProgressClient(final Web_View view) {
		super();
		this.webView = view;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress > 80)
			webView.loadingDialog.dismiss();

	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// Example: a 15-character title shows only its first 10 characters, and a title of 10 or
		// fewer is shown whole.
		if (title.length() > 10) {
			title = title.substring(0, 10);
			webView.titleText.setText(title);
		} else
			webView.titleText.setText(title);

	}
}
