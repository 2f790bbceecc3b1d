/*
 * Switches TabThreeView's pager to its third page, index 2, when the third tab is clicked.
 */
package com.syrilin.view;

import android.view.View;

/**
 * 第三个tab的监听器
 * 
 *
 */
final class ThirdTabClickListener implements View.OnClickListener{
	
	final TabThreeView tabView;
	
	ThirdTabClickListener(final TabThreeView view){
		this.tabView = view;
	}

	@Override
	public void onClick(View v) {
		tabView.pager.setCurrentItem(2);
	}

}
