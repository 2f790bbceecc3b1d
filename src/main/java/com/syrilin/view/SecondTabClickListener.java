/*
 * Switches TabThreeView's pager to its second page, index 1, when the second tab is clicked.
 */
package com.syrilin.view;

import android.view.View;

/**
 * 第二个tab的监听器
 * 
 *
 */
final class SecondTabClickListener implements View.OnClickListener{
	
	final TabThreeView tabView;

	SecondTabClickListener(final TabThreeView view) {
		this.tabView = view;
	}

	@Override
	public void onClick(View v) {
		tabView.pager.setCurrentItem(1);
	}

}
