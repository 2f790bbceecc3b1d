/*
 * Closes the floating result list by setting refreshListView to GONE, so it no longer takes layout
 * space.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

class SearchPopupCloseListener implements OnClickListener
{
	final SearchResultView searchView;
	
	//关闭悬浮框的监听器
	SearchPopupCloseListener(SearchResultView srv)
	{
		searchView = srv;
	}
	
	public void onClick(View v)
	{
		searchView.refreshListView.setVisibility(View.GONE);//关闭悬浮框
	}
}
