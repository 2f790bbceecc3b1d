/*
 * On each page change in TabThreeView, resets the tab colours and records the position as
 * currentTab. It then broadcasts "pagenow" plus that position and colours the matching tab blue.
 */
package com.syrilin.view;

import android.content.Intent;
import android.graphics.Color;

import com.syrilin.util.Logger;

/**
 * 页面滑动监听器
 * 
 *
 */
final class PageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener{
	
	final TabThreeView tabView;
	
	PageChangeListener(final TabThreeView view){
		this.tabView = view;
	}

	@Override
	public void onPageSelected(int position) {
		TabThreeView.resetTabColors(tabView);
		// Stored as a string so other listeners can append it to their broadcast actions, such as
		// "ll_delete0".
		tabView.currentTab = "" + position;
		Logger.log("pagenow:" + tabView.currentTab);
		final Intent intent = new Intent();
		intent.setAction("pagenow" + tabView.currentTab);
		tabView.sendBroadcast(intent); // 广播告诉所有侦听的page现在是
		
		Logger.log("SendPage:pagenow" + tabView.currentTab);
		// Positions other than 0, 1 and 2 leave every tab at its reset colour.
		switch (position) {
		case 0:
			tabView.collectTab.setTextColor(Color.BLUE);
			break;
		case 1:
			tabView.historyTab.setTextColor(Color.BLUE);
			break;
		case 2:
			tabView.downloadTab.setTextColor(Color.BLUE);
			break;
		}
		
	}
}
