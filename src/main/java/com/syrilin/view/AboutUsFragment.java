/*
 * Activity showing the about layout; backView(View) does the same as the back key.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.View;

import com.syrilin.R;

/**
 * 关于我们
 * */
public class AboutUsFragment extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_about_us);
	}

	public void backView(View v) {
		onBackPressed();
	}
}
