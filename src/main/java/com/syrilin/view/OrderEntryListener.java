/*
 * Click handler that opens the OrderView screen as a new activity started from the owning
 * TabFourView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

//订单入口的监听器
class OrderEntryListener implements OnClickListener 
{
	final TabFourView tabFourView;
	
	OrderEntryListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(tabFourView, OrderView.class);
		tabFourView.startActivity(intent);
	}
}
