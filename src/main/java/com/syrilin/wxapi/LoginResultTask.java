/*
 * Runs on the UI thread after a successful login: returns RESULT_LOGIN with an intent naming
 * TabFourView to the caller, then closes the activity.
 */
package com.syrilin.wxapi;

import android.content.Intent;

import com.syrilin.util.AppConfig;
import com.syrilin.view.TabFourView;

final class LoginResultTask implements Runnable {
	final WxLoginTask fetchTask;

	LoginResultTask(WxLoginTask fetchTask) {
		this.fetchTask = fetchTask;
	}

	public final void run() {
		Intent i = new Intent(fetchTask.activity.getApplicationContext(), TabFourView.class);
		fetchTask.activity.setResult(AppConfig.RESULT_LOGIN, i);
		fetchTask.activity.finish();
	}
}
