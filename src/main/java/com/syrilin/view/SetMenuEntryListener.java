/*
 * Click handler that opens the SetMenuView settings screen as a new activity started from the
 * owning TabFourView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

//控制设置页面显示的监听器
class SetMenuEntryListener implements OnClickListener 
{
	final TabFourView tabFourView;
	
	SetMenuEntryListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(tabFourView, SetMenuView.class);
		tabFourView.startActivity(intent);
	}
}
