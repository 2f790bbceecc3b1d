/*
 * Flips the no_wifi setting kept in shareData between "0" and "1" on each click, showing the close
 * or open icon to match the new value.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

//无wifi提醒监听器
class NoWifiToggleListener implements OnClickListener
{
	final SetMenuView menuView;
	
	NoWifiToggleListener(SetMenuView smv)
	{
		menuView = smv;
	}
	
	public void onClick(View v) 
	{
		// A value other than "0" or "1" leaves icons and setting untouched.
		if(menuView.shareData.getValue("no_wifi").equals("0"))
		{
			menuView.noWifiOpenIcon.setVisibility(View.GONE);
			menuView.noWifiCloseIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("no_wifi","1");
			
		} else if(menuView.shareData.getValue("no_wifi").equals("1"))
		{
			menuView.noWifiCloseIcon.setVisibility(View.GONE);
			menuView.noWifiOpenIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("no_wifi","0");
		} 
	}
}
