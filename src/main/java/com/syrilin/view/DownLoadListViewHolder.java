/*
 * Caches the views of one DownLoadListAdapter row so a recycled row skips findViewById.
 */
package com.syrilin.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * download列表ViewHolder
 */
public final class DownLoadListViewHolder {

	final DownLoadFragment fragment;

	public DownLoadListViewHolder(DownLoadFragment downLoadFragment) {
		fragment = downLoadFragment;
	}

	public TextView nameText; // 书名
	public TextView downloadNumText; // 已下载章节数
	public ImageView coverImage; // 图片
	public ImageView selectBackground;// 是否被选
}
