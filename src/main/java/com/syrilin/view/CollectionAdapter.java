/*
 * Adapts the fragment's infoList to list rows. Each row shows a book's name, category and intro,
 * shows or hides a selection background by the book's type, and loads its cover through the
 * fragment's image loader. The adapter holds no data of its own: every call reads infoList,
 * imageLoader, requestConfig and imageListener from the fragment.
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

final class CollectionAdapter extends BaseAdapter {

	final CollectionFragment fragment;
	
	CollectionAdapter(CollectionFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		// The count is read from infoList on each call. getItem returns null and getItemId returns
		// 0 for every position, so row data can only be reached through infoList.
		return fragment.infoList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder viewHolder ;
		// A new row is inflated and its views are cached in a holder stored as the row's tag. A
		// recycled row reuses that holder.
		if(convertView == null) {
			convertView = View.inflate(fragment.getActivity().getApplicationContext(),
					R.layout.layout_search_list_item, null);
	
			viewHolder = new CollectionViewHolder(fragment);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.categoryText = (TextView) convertView.findViewById(R.id.tv_category);
			viewHolder.authorText = (TextView) convertView.findViewById(R.id.tv_author);
			viewHolder.infoText = (TextView) convertView.findViewById(R.id.tv_book_info);
			viewHolder.smallCover = (ImageView) convertView.findViewById(R.id.iv_small_cover);
			viewHolder.selectBackground = (ImageView) convertView.findViewById(R.id.iv_select_background);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CollectionViewHolder) convertView.getTag();
		}
		Info book = (Info) fragment.infoList.get(position);
		viewHolder.nameText.setText(book.getName());
		viewHolder.categoryText.setText(book.getCategory());
		viewHolder.infoText.setText(book.getIntro());
		// Visibility is set in both branches because a recycled row still carries the previous
		// book's state.
		if (book.getType().equals("1")) {
			viewHolder.selectBackground.setVisibility(View.VISIBLE);
		}else {
			viewHolder.selectBackground.setVisibility(View.GONE);
		}
		// For example, id 42 gives COVER_BASE_URL + "42/cover.png".
		final String urlStr = AppConfig.COVER_BASE_URL+book.getId()+"/cover.png";
		Logger.log("urlStr2:"+urlStr);
		fragment.imageLoader.displayImage(urlStr, viewHolder.smallCover, fragment.requestConfig, fragment.imageListener);
		return convertView;
	}
}
