/*
 * Flips the wifi_download setting kept in shareData between "0" and "1" on each click, showing the
 * close or open icon to match the new value.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

//wifi下载监听器
class WifiDownloadToggleListener implements OnClickListener
{
	final SetMenuView menuView;
	
	WifiDownloadToggleListener(SetMenuView smv)
	{
		menuView = smv;
	}
	
	public void onClick(View v) 
	{
		// Any value other than "0" or "1" matches neither branch, so nothing changes.
		if(menuView.shareData.getValue("wifi_download").equals("0"))
		{
			menuView.wifiDownloadOpenIcon.setVisibility(View.GONE);
			menuView.wifiDownloadCloseIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("wifi_download","1");
			
		} else if(menuView.shareData.getValue("wifi_download").equals("1"))
		{
			menuView.wifiDownloadCloseIcon.setVisibility(View.GONE);
			menuView.wifiDownloadOpenIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("wifi_download","0");
		} 
	}
}
