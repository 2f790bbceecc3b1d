/*
 * Click handler that opens the ConsumeRecordView screen as a new activity started from the owning
 * TabFourView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

//消费记录入口的监听器
class ConsumeRecordEntryListener implements OnClickListener 
{
	final TabFourView tabFourView;
	
	ConsumeRecordEntryListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(tabFourView, ConsumeRecordView.class);
		tabFourView.startActivity(intent);
	}
}
