/*
 * Toggles select-all for the current tab of TabThreeView. The static allSelected flag and the
 * button label flip together. The matching action, "ll_select_all" or "ll_cancel_select_all" plus
 * the tab index, is broadcast to that tab's listeners.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;

import com.syrilin.util.Logger;

/**
 * 全选监听器
 *
 */
final class SelectAllClickListener implements View.OnClickListener{
	
	final TabThreeView tabView;
	
	SelectAllClickListener(final TabThreeView view){
		this.tabView = view;
	}

	@Override
	public void onClick(View v) {
		
		// Each click flips allSelected and the label.
		if (TabThreeView.allSelected) {
							// 如果已经是 全部选定
			TabThreeView.allSelected = false;
			tabView.selectAllText.setText("全部选定");
			final Intent intent = new Intent();
			// Example: on tab "2", deselecting sends "ll_cancel_select_all2".
			intent.setAction("ll_cancel_select_all" + tabView.currentTab);// 告诉所有侦听的取消选定全部
			tabView.sendBroadcast(intent);
			Logger.log("messSend2:*****ll_select_all"+ tabView.currentTab);

		} else {
			TabThreeView.allSelected = true;
			tabView.selectAllText.setText("全部取消");
			final Intent intent = new Intent();
			intent.setAction("ll_select_all" + tabView.currentTab);// 告诉所有侦听的全选定
			Logger.log("messSend1:*****ll_select_all"+ tabView.currentTab);

			tabView.sendBroadcast(intent);
		}
	}

}
