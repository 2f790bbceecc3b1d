/*
 * Tap handler for the recommended-books slider: the tapped position indexes
 * tabOneView.recommendInfos, and that Info is sent serialized under the key "info" to a new
 * BookDetailView activity.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrilin.common.Info;
import com.syrilin.common.SlidingNewView;

class BookClickListener implements SlidingNewView.OnClickInterface
{
	final TabOneView tabOneView;
	
	BookClickListener(TabOneView tov)
	{
		tabOneView = tov;
	}
	public void click(int position, View v) 
	{
		Info info=(Info) tabOneView.recommendInfos.get(position);
		Intent intent = new Intent(tabOneView, BookDetailView.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("info", info);                
		intent.putExtras(bundle);  
		tabOneView.startActivity(intent);
		
	}

}
