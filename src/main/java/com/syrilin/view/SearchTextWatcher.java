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
	
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
		searchView.autoListView.setVisibility(View.VISIBLE);
		searchView.autoAdapter.performFiltering(arg0);//执行过滤
	}

	public void afterTextChanged(Editable arg0)
	{
		if (!searchView.searchEdit.getText().toString().equals(""))
		{
			searchView.clearIcon.setVisibility(View.VISIBLE);//让清除提示按钮可见
		 }
	}

}
