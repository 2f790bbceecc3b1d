/*
 * Click handler that opens the FeedBackView screen as a new activity started from the owning
 * TabFourView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/*控制问题反馈的监听器*/
class FeedBackEntryListener implements OnClickListener
{
	final TabFourView tabFourView;
	
	FeedBackEntryListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(tabFourView, FeedBackView.class);
		tabFourView.startActivity(intent);
	}
}
