/*
 * Shows the view_after_login layout and adds no behavior beyond BaseActivity.
 */
package com.syrilin.view;

import android.os.Bundle;

import com.syrilin.R;

public class LoginViewAfter extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_after_login);
	}
}
