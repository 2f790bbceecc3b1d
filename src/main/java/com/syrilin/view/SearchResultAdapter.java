/*
 * List adapter that renders SearchResultView.displayList as one row per Info. Rows come from
 * layout_search_list_item with a SearchResultViewHolder kept in the row's tag, so recycled rows
 * skip the findViewById calls. Each row shows name, category and intro, and the cover is loaded
 * asynchronously through the view's shared imageLoader.
 */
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

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		SearchResultViewHolder vh = null;
		if (convertView == null)
		{
			convertView = View.inflate(searchView.getApplicationContext(), R.layout.layout_search_list_item, null);
			vh = new SearchResultViewHolder(searchView);
			vh.name = (TextView) convertView.findViewById(R.id.tv_name);
			vh.category = (TextView) convertView.findViewById(R.id.tv_category);
			vh.author = (TextView) convertView.findViewById(R.id.tv_author);
			vh.intro = (TextView) convertView.findViewById(R.id.tv_book_info);
			vh.cover = (ImageView) convertView.findViewById(R.id.iv_small_cover);
			convertView.setTag(vh);
		}
		else vh = (SearchResultViewHolder) convertView.getTag();
		// Text is bound on every call, recycled or not, so a reused row never shows the previous
		// book.
		Info info = (Info) searchView.displayList.get(position);
		vh.name.setText(info.getName());
		vh.category.setText(info.getCategory());
		vh.intro.setText(info.getIntro());
		
		// Built from the book id, e.g. id 42 gives COVER_BASE_URL followed by 42/cover.png, not
		// from the Info's cover field.
		String urlStr = AppConfig.COVER_BASE_URL + info.getId() + "/cover.png";
		Logger.debug("urlStr:" + urlStr);
		searchView.imageLoader.displayImage(urlStr, vh.cover, searchView.displayOptions, searchView.imageListener);
		return convertView;
	}
}
