/*
 * Clear button: empties the search box, then hides the clear icon and the result list with
 * INVISIBLE, so both keep their space in the layout.
 */
package com.syrilin.view;

import android.view.View;
import android.view.View.OnClickListener;

//清除搜索框的监听器
class SearchClearListener implements OnClickListener
{
final SearchResultView searchView;
	
	SearchClearListener(SearchResultView srv)
	{
		searchView = srv;
	}
	
	public void onClick(View v)
	{
		searchView.searchEdit.setText("");//清空搜索框
		searchView.clearIcon.setVisibility(View.INVISIBLE);
		searchView.refreshListView.setVisibility(View.INVISIBLE);
	}
}
