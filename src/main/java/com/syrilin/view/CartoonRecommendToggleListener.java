/*
 * Flips the cartoon_recommend setting kept in shareData between "0" and "1" on each click,
 * swapping which of the open and close icons is visible to match the new value.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

//漫画推荐监听器
class CartoonRecommendToggleListener implements OnClickListener
{
	final SetMenuView menuView;
	
	CartoonRecommendToggleListener(SetMenuView smv)
	{
		menuView = smv;
	}
	
	public void onClick(View v) 
	{
		// A stored value other than "0" or "1" matches neither branch, so the click then changes
		// nothing.
		if(menuView.shareData.getValue("cartoon_recommend").equals("0"))
		{
			menuView.cartoonRecommendOpenIcon.setVisibility(View.GONE);
			menuView.cartoonRecommendCloseIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("cartoon_recommend","1");
			
		} else if(menuView.shareData.getValue("cartoon_recommend").equals("1"))
		{
			menuView.cartoonRecommendCloseIcon.setVisibility(View.GONE);
			menuView.cartoonRecommendOpenIcon.setVisibility(View.VISIBLE);
			menuView.shareData.putValue("cartoon_recommend","0");
		} 
	}
}
