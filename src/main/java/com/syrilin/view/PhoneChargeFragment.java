/*
 * Screen showing view_phone_charge; backView(View) goes back like the Back key and has the public
 * void (View) shape an android:onClick handler needs.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.View;

import com.syrilin.R;

/**
 * 话费充值
 * */
public class PhoneChargeFragment extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_phone_charge);
	}

	public void backView(View v) {
		onBackPressed();
	}
}
