/*
 * Suggestion tap handler: copies the chosen SearchAutoData's content into the search box and
 * simulates a press of the search button, so a suggestion runs the same search path as a typed
 * query.
 */
package com.syrilin.view;

import android.view.View;
import android.widget.AdapterView;

import com.syrilin.common.SearchAutoData;

//查询结果项的监听器
class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final SearchResultView searchView;
	
	SearchItemClickListener(SearchResultView srv)
	{
		searchView = srv;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		SearchAutoData data = (SearchAutoData) searchView.autoAdapter.getItem(position);
		searchView.searchEdit.setText(data.getContent());
		searchView.searchButton.performClick();
	}
}
