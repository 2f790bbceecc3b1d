/*
 * Toggles TabThreeView between browse and edit mode. Leaving edit mode also clears the select-all
 * state, hides the bottom bar and broadcasts "cancel_delete" plus the current tab. Entering edit
 * mode only shows the bar and relabels the button.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;

import com.syrilin.util.Logger;

/**
 * 删除/取消按钮的监听器
 *
 */
final class DeleteToggleClickListener implements View.OnClickListener{
	
	final TabThreeView tabView;
	
	DeleteToggleClickListener(final TabThreeView view){
		this.tabView = view;
	}

	@Override
	public void onClick(View v) {
		
		if (TabThreeView.editMode) {
							// 如果当前处于编辑模式
			tabView.selectAllText.setText("全部选定");
			// Reset here so the next edit session starts with select-all off and its label back to
			// 全部选定.
			TabThreeView.allSelected = false;
			tabView.bottomBar.setVisibility(View.GONE);
			tabView.deleteText.setText("删除");
			TabThreeView.editMode = false;
			final Intent intent = new Intent();
			intent.setAction("cancel_delete" + tabView.currentTab);// 告诉所有侦听的本地存储是否编辑状态
			Logger.log("cancel_deletepagenow:cancel_delete" + tabView.currentTab);
			
			tabView.sendBroadcast(intent);
			Logger.log("shoudao:0");
		} else {// 如果处于浏览模式
			tabView.deleteText.setText("取消");
			tabView.bottomBar.setVisibility(View.VISIBLE);
			TabThreeView.editMode = true;
		}
	
	}
}
