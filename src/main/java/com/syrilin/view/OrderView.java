/*
 * Order screen showing view_order; backView(View) goes back like the Back key and has the public
 * void (View) shape an android:onClick handler needs.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.View;

import com.syrilin.R;

/**
 * 我的订单
 * */
public class OrderView extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_order);
	}

	public void backView(View v) {
		onBackPressed();
	}
}
