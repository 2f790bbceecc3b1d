/*
 * Back button on the search screen; finishing SearchResultView returns to the previous screen on
 * the back stack.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

//返回当前界面的监听器
class SearchBackListener implements OnClickListener
{
	final SearchResultView searchView;
	
	SearchBackListener(SearchResultView srv)
	{
		searchView = srv;
	}
	
	public void onClick(View v)
	{
		searchView.finish();
	}
}
