/*
 * Switches TabThreeView's pager to its first page, index 0.
 */
package com.syrilin.view;

import android.view.View;

/**
 * 第一个tab的监听器
 * 
 *
 */
final class FirstTabClickListener implements View.OnClickListener{
	
	final TabThreeView tabView;
	
	FirstTabClickListener(final TabThreeView view){
		this.tabView = view;
	}

	@Override
	public void onClick(View v) {
		tabView.pager.setCurrentItem(0);
	}

}
