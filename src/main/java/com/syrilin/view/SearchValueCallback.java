package com.syrilin.view;

import android.util.Log;

import com.http.client.exception.HttpError;
import com.http.client.request.HttpResponse;
import com.http.client.request.callback.HttpCallback;

/*检索结果解析成功以后调用这个类中的方法*/
class SearchValueCallback extends HttpCallback 
{
	final SearchResultView searchView;
	
	SearchValueCallback(SearchResultView srv)
	{
		searchView = srv;
	}
    public void onSuccess(HttpResponse r) 
    {
    	String Str = (String) r.result;
    	Log.d("StringValue1:", Str);
    	searchView.parseSearchResult(Str);
    }
    
    public void onFailure(HttpError schedule)
    {
    	Log.d("StringValue2:", "Str");
    }
    
}
