/*
 * Page screen. It reads a "url" extra and loads it in a WebView with JavaScript on, zoom off and
 * the normal layout algorithm. A cancelable, indeterminate progress dialog is shown right after
 * the load starts. Page events go to WebPageClient and WebProgressClient, both built with this
 * activity, which can reach the dialog, title text and start time through package-visible fields.
 */
package com.syrilin.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.util.Logger;

public class Web_View extends BaseActivity {

	WebView webView;
	String url;
	ProgressDialog loadingDialog;
	TextView titleText;
	long pageStartTime=0;
	String logTag="WebViewActivity";
	
	
	public void back(View v){
		onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageStartTime=System.currentTimeMillis();
		url=this.getIntent().getStringExtra("url");
		setContentView(R.layout.web_view);
		webView = (WebView) this.findViewById(R.id.web);
		titleText = (TextView) this.findViewById(R.id.web_browser_title);
		

		webView.setWebViewClient(new WebPageClient(this));

		webView.setWebChromeClient(new WebProgressClient(this));

		WebSettings setting = webView.getSettings();
		setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		setting.setJavaScriptEnabled(true);
		setting.setBuiltInZoomControls(false);
		setting.setSupportZoom(false);
		setting.setUseWideViewPort(false);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		Logger.log("webview url:"+url);

		webView.loadUrl(url);

		// The dialog is shown after loadUrl, so the load has already begun when it appears.
		loadingDialog = ProgressDialog.show(this, "", "正在努力加载中 ...", true, true);

	}

}
