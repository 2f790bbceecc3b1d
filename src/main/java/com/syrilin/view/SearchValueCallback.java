/*
 * Subclass of d with two a overloads: the one taking h logs the string in its a field and passes
 * it to parseSearchResult; the one taking b shows a long search-failed toast.
 */
package com.syrilin.view;

import android.util.Log;
import android.widget.Toast;

import com.a.a.b.b;
import com.a.a.c.h;
import com.a.a.c.a.d;

/*检索结果解析成功以后调用这个类中的方法*/
class SearchValueCallback extends d 
{
	final SearchResultView searchView;
	
	SearchValueCallback(SearchResultView srv)
	{
		searchView = srv;
	}
    public void a(h r) 
    {
    	String Str = r.a;
    	Log.d("StringValue1:", Str);
    	searchView.parseSearchResult(Str);
    }
    
    public void a(b schedule)
    {
    	Log.d("StringValue2:", "Str");
    	Toast.makeText(searchView.context, "搜索失败！", Toast.LENGTH_LONG).show();
    }
    
}
