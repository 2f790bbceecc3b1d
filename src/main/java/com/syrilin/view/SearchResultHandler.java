/*
 * Handler bound to the thread that creates it; any message, whatever its what value, tells
 * resultAdapter that displayList changed so the result list redraws.
 */
package com.syrilin.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/*检索结果更新列表的handler*/
@SuppressLint("HandlerLeak")
class SearchResultHandler extends Handler
{
	final SearchResultView searchView;
	
	SearchResultHandler(SearchResultView srv)
	{
		super();
		searchView = srv;
	}
	
	public void handleMessage(Message msg)
	{
		searchView.resultAdapter.notifyDataSetChanged();
	}
}
