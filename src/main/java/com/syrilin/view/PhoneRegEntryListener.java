/*
 * Click handler that opens the PhoneRegView registration screen as a new activity started from the
 * owning TabFourView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

//控制显示手机注册页面的监听器
class PhoneRegEntryListener implements OnClickListener 
{
	final TabFourView tabFourView;
	
	PhoneRegEntryListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(tabFourView, PhoneRegView.class);
		tabFourView.startActivity(intent);
	}
}
