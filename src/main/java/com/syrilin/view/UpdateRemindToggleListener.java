/*
 * Flips the update_remaind setting kept in shareData between "0" and "1" on each click, swapping
 * the open and close icons to match the new value.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

//检测更新监听器
class UpdateRemindToggleListener implements OnClickListener
{
	final SetMenuView menuView;
	
	UpdateRemindToggleListener(SetMenuView smv)
	{
		menuView = smv;
	}
	
	public void onClick(View v) 
	{
		// The key is spelled update_remaind; a value other than "0" or "1" changes nothing.
		if(menuView.shareData.getValue("update_remaind").equals("0"))
		{
			menuView.updateRemindOpenIcon.setVisibility(View.GONE);
			menuView.updateRemindCloseIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("update_remaind","1");
			
		} else if(menuView.shareData.getValue("update_remaind").equals("1"))
		{
			menuView.updateRemindCloseIcon.setVisibility(View.GONE);
			menuView.updateRemindOpenIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("update_remaind","0");
		} 
	}
}
