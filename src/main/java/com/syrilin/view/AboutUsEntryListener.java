/*
 * Click handler that opens the AboutUsFragment screen by starting it as an activity from the
 * TabFourView that owns the listener.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

//控制关于我们界面显示的监听器
class AboutUsEntryListener implements OnClickListener 
{
	final TabFourView tabFourView;
	
	AboutUsEntryListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(tabFourView, AboutUsFragment.class);
		tabFourView.startActivity(intent);
	}
}
