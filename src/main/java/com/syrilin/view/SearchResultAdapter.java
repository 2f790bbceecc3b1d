package com.syrilin.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

class SearchResultAdapter extends BaseAdapter 
{
	final SearchResultView searchView;
	
	SearchResultAdapter(SearchResultView srv)
	{
		searchView = srv;
	}
	
	public int getCount()
	{
		return searchView.displayList.size();
	}

	public Object getItem(int arg0)
	{
		return null;
	}

	public long getItemId(int arg0)
	{
		return 0;
	}

	public View getView(int arg0, View arg1, ViewGroup arg2)
	{
		SearchResultViewHolder vh = null;
		if (arg1 == null)
		{
			arg1 = View.inflate(searchView.getApplicationContext(), R.layout.layout_search_list_item, null);
			vh = new SearchResultViewHolder(searchView);
			vh.name = (TextView) arg1.findViewById(R.id.tv_name);
			vh.category = (TextView) arg1.findViewById(R.id.tv_category);
			vh.author = (TextView) arg1.findViewById(R.id.tv_author);
			vh.intro = (TextView) arg1.findViewById(R.id.tv_book_info);
			vh.cover = (ImageView) arg1.findViewById(R.id.iv_small_cover);
			arg1.setTag(vh);
		}
		else vh = (SearchResultViewHolder) arg1.getTag();
		Info info = (Info) searchView.displayList.get(arg0);
		vh.name.setText(info.getName());
		vh.category.setText(info.getCategory());
		vh.intro.setText(info.getIntro());
		
		String urlStr = AppConfig.COVER_BASE_URL + info.getId() + "/cover.png";
		Logger.debug("urlStr:" + urlStr);
		searchView.imageLoader.displayImage(urlStr, vh.cover, searchView.displayOptions, searchView.imageListener);
		return arg1;
	}
}
