/*
 * Search tab. It shows the search layout, and searchBook opens SearchResultView with an intent
 * that carries no extras.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrilin.R;

/**
 * 第二模块
 * */
public class TabTwoView extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_search);
	}
	
	public void searchBook(View v){
		Intent intent = new Intent();
		intent.setClass(this, SearchResultView.class);
		startActivity(intent);
	}

}
