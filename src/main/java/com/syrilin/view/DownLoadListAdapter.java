/*
 * Draws DownLoadFragment.bookList as rows showing the book name, the chapter count from
 * downloadCounts, a selection overlay driven by the book's type, and a cover loaded through the
 * fragment's shared ImageLoader. The fragment's fields are read on every getView call, so
 * DownLoadHandler and DownLoadListClickListener change what is shown by editing bookList or an
 * Info's type and then refreshing. getItem and getItemId return placeholders, so click handling
 * reads bookList by position.
 */
package com.syrilin.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.util.Logger;

/**
 * download列表BaseAdapter
 */
final class DownLoadListAdapter extends BaseAdapter {

	final DownLoadFragment fragment;

	DownLoadListAdapter(DownLoadFragment fragment) {

		super();
		this.fragment = fragment;

	}

	@Override
	public final int getCount() {

		return fragment.bookList.size();
	}

	@Override
	public final Object getItem(int position) {

		return null;
	}

	@Override
	public final long getItemId(int position) {

		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DownLoadListViewHolder holder = null;

		if (convertView == null) {
			// 载入view
			convertView = View.inflate(fragment.getActivity().getApplicationContext(), R.layout.layout_download_list_item, null);
			// holder赋值
			holder = new DownLoadListViewHolder(fragment);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);// 书名
			holder.downloadNumText = (TextView) convertView.findViewById(R.id.tv_download_num);// 已下载章节数
			holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_small_cover);// 封面图片

			holder.selectBackground = (ImageView) convertView.findViewById(R.id.iv_select_background);
			convertView.setTag(holder);

		} else {

			// 利用getTag方法把convertView与里面的holder取出来
			holder = (DownLoadListViewHolder) convertView.getTag();
		}

		// position indexes bookList directly, so bookList must not change between getCount and
		// getView without notifyDataSetChanged.
		final Info info = (Info) fragment.bookList.get(position); // 1.取出当前书本
		final String id = info.getId();

		holder.nameText.setText(info.getName()); // 2.书名赋值

		// Counts come from downloadCounts filled in onStart(); a book missing there reads "已经下载了null章".
		String num = (String) fragment.downloadCounts.get(id);
		Logger.log("num:" + num);
		holder.downloadNumText.setText("已经下载了" + num + "章"); // 3.赋值下载的信息

		try {
			// Type "1" shows the overlay and any other value hides it; a null type throws here, is
			// caught, and leaves the recycled row's previous visibility.
			if (info.getType().equals("1")) {
				holder.selectBackground.setVisibility(View.VISIBLE);
			} else {
				holder.selectBackground.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		final String cover_url = info.getCover();
		Logger.log("cover_path:" + cover_url); // 4.图片url赋值
		// displayOptions resets the view before loading, so a recycled row does not keep the
		// previous book's cover while the new one loads; the listener fades in covers the first
		// time they appear.
		fragment.imageLoader.displayImage(cover_url, holder.coverImage, fragment.displayOptions, fragment.loadingListener);
		return convertView;
	}

}
