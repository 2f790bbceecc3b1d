/*
 * Result tap handler: opens BookDetailView with the tapped book's Info serialized under "info".
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syrilin.common.Info;

class SearchResultItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final SearchResultView searchView;
	
	SearchResultItemClickListener(SearchResultView srv)
	{
		searchView = srv;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// List positions run one ahead of displayList, so position 1 maps to element 0.
		Info info = (Info) searchView.displayList.get(position - 1);
		Intent intent = new Intent(searchView, BookDetailView.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", info);
		intent.putExtras(bundle);
		searchView.startActivity(intent);
	}
}
