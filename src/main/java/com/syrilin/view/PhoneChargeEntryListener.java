/*
 * Click handler that opens the PhoneChargeFragment screen by starting it as an activity from the
 * owning TabFourView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

//控制话费充值页面显示的监听器
class PhoneChargeEntryListener implements OnClickListener 
{
	final TabFourView tabFourView;
	
	PhoneChargeEntryListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(tabFourView, PhoneChargeFragment.class);
		tabFourView.startActivity(intent);
	}
}
