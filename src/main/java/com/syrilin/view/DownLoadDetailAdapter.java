/*
 * Feeds DownLoadDetailView's chapter list with one row per entry of urlList, showing the entry at
 * the same position of downNumList. Rows recycle through a DownLoadDetailViewHolder stored in the
 * view tag. getItem and getItemId return placeholders, so click handling such as
 * DownLoadItemClickListener reads urlList by position instead.
 */
package com.syrilin.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrilin.R;

/**
 * download详细信息BaseAdapter
 */
final class DownLoadDetailAdapter extends BaseAdapter {

	final DownLoadDetailView detailView;

	DownLoadDetailAdapter(DownLoadDetailView view) {
		super();
		this.detailView = view;
	}

	@Override
	public final int getCount() {
		// The row count comes from urlList while the text comes from downNumList, so downNumList
		// needs at least as many entries as urlList or getView throws IndexOutOfBoundsException.
		return detailView.urlList.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns no item; listeners index the view's lists by position.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The holder is kept in detailView.rowHolder, so that field refers to whichever row
		// was bound last.
		if (convertView == null) {
			// 载入view
			convertView = View.inflate(detailView.context, R.layout.button_down_load_layout, null);
			// holder赋值
			detailView.rowHolder = new DownLoadDetailViewHolder(detailView);
			// Child views are looked up once per inflated row and then reused through the tag on
			// recycled rows.
			detailView.rowHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			detailView.rowHolder.rightArrowImage = (ImageView) convertView.findViewById(R.id.img_down_right);
			// 利用setTag()，让convertView与holder关联
			convertView.setTag(detailView.rowHolder);
		} else {
			// 利用getTag方法把convertView与里面的holder取出来
			detailView.rowHolder = (DownLoadDetailViewHolder) convertView.getTag();
		}
		// 返回每个items的内容值
		String name = (String) detailView.downNumList.get(position);
		// Only the name is bound per row; the arrow image keeps whatever the layout defines.
		detailView.rowHolder.nameText.setText(name);
		return convertView;
	}

}
