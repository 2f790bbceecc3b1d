/*
 * Starts RegView for a result as soon as it is created, before its own layout is set. When RegView
 * returns RESULT_LOGIN with non-null data, it passes RESULT_LOGIN to its own caller with an intent
 * naming TabFourView and finishes.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrilin.R;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

public class LoginView extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, RegView.class);
		this.startActivityForResult(intent, AppConfig.REQUEST_REG);
		this.setContentView(R.layout.view_login);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log("requestCode" + requestCode + "   resultCode " + resultCode);
		// Any other result code, or a null data intent, leaves this screen open showing
		// view_login.
		if (resultCode == AppConfig.RESULT_LOGIN) {
			if (data != null) {
				Intent intent=new Intent(getApplicationContext(), TabFourView.class);
				setResult(AppConfig.RESULT_LOGIN, intent);
				this.finish();
			}
		}
	}

	public void backView(View v) {
		onBackPressed();
	}
}
