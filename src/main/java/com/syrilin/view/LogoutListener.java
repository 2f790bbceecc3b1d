/*
 * Logout handler: overwrites the stored username with an empty string rather than removing the
 * key, logs the new value, and closes the settings screen.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.syrilin.util.Logger;

//退出登录监听器
class LogoutListener implements OnClickListener
{
	final SetMenuView menuView;
	
	LogoutListener(SetMenuView smv)
	{
		menuView = smv;
	}
	
	public void onClick(View v) 
	{
		//清除存储的用户名
		menuView.shareData.putValue("username","");
		Logger.debug("usernamevalue:" + menuView.shareData.getValue("username"));
		menuView.finish();
	}
}
