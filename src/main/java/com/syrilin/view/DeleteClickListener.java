/*
 * Confirms a delete on TabThreeView. It leaves edit mode, resets the button label, hides the
 * bottom bar, and broadcasts "ll_delete" plus the current tab index so listeners for that tab can
 * act.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;

/**
 * 删除按钮的监听器
 *
 */
final class DeleteClickListener implements View.OnClickListener{
	

	final TabThreeView tabView;
	
	DeleteClickListener(final TabThreeView view){
		this.tabView = view;
	}
	
	@Override
	public void onClick(View v) {
		tabView.deleteText.setText("删除");
		TabThreeView.editMode = false;
		Intent intent = new Intent();
		// Example: on tab "1" the action is "ll_delete1".
		intent.setAction("ll_delete" + tabView.currentTab);
		tabView.sendBroadcast(intent); // 告诉所有侦听的删除
		tabView.bottomBar.setVisibility(View.GONE);
	}
	
}
