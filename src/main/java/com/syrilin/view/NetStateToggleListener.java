/*
 * Flips the net_state setting kept in shareData between "0" and "1" on each click, swapping the
 * open and close icons to match the new value.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

//网络监听器
class NetStateToggleListener implements OnClickListener
{
	final SetMenuView menuView;
	
	NetStateToggleListener(SetMenuView smv)
	{
		menuView = smv;
	}
	
	public void onClick(View v) 
	{
		// Any other stored value matches neither branch, so nothing changes.
		if(menuView.shareData.getValue("net_state").equals("0"))
		{
			menuView.netStateOpenIcon.setVisibility(View.GONE);
			menuView.netStateCloseIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("net_state","1");
			
		} else if(menuView.shareData.getValue("net_state").equals("1"))
		{
			menuView.netStateCloseIcon.setVisibility(View.GONE);
			menuView.netStateOpenIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("net_state","0");
		} 
	}
}
