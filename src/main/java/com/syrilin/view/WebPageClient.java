/*
 * Keeps navigation inside the WebView and hides Web_View's loading dialog when a page finishes. On
 * a load error it shows a local page whose link points back to Web_View's url, so a tap retries
 * the load.
 */
package com.syrilin.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页客户端.
 * 
 *
 */
public final class WebPageClient extends WebViewClient {

	final Web_View webView;

	public WebPageClient(final Web_View view) {
		super();
		this.webView = view;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		webView.loadingDialog.dismiss();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loadUrl tells the WebView the link is handled, so every link opens
		// in this view instead of an external browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		webView.loadingDialog.dismiss();
		final String data = "<html><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'>"
				+"<meta name='viewport' content='width=640, user-scalable=no, target-densitydpi=device-dpi'>"
				+"\t<meta charset='UTF-8'>"
				+ "<head></head><body  style='text-align: center;'><div style='    font-size: 1.5em;    margin-top: 7em;    text-align: center;'>"
				+ " <a style='text-decoration: none;' href='"
				+ webView.url
				+ "' >网络失败,点击重连....\t\t</div></body></html>";
		// Uses webView.url as both base and history URL, so the retry link and back navigation
		// refer to the page that failed.
		webView.webView.loadDataWithBaseURL(webView.url, data, "text/html",
				"utf-8",
				webView.url);

	}

}
