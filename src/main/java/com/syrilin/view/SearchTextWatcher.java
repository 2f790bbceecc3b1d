/*
 * Watches the search box: every text change shows the suggestion list and refilters autoAdapter
 * with the new text.
 */
package com.syrilin.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

//监听搜索框值改变的监听器
class SearchTextWatcher implements TextWatcher
{
	final SearchResultView searchView;
	
	SearchTextWatcher(SearchResultView srv)
	{
		searchView = srv;
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		searchView.autoListView.setVisibility(View.VISIBLE);
		searchView.autoAdapter.performFiltering(s);//执行过滤
	}

	public void afterTextChanged(Editable s)
	{
		// Emptying the box does not hide the clear icon here; SearchClearListener hides it.
		if (!searchView.searchEdit.getText().toString().equals(""))
		{
			searchView.clearIcon.setVisibility(View.VISIBLE);//让清除提示按钮可见
		 }
	}

}
