/*
 * Caches the name text and arrow image of one DownLoadDetailAdapter row so recycled rows skip
 * findViewById.
 */
package com.syrilin.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * download详细信息ViewHolder
 */
public final class DownLoadDetailViewHolder {

	final DownLoadDetailView detailView;

	public DownLoadDetailViewHolder(DownLoadDetailView view) {
		detailView = view;
	}

	public TextView nameText;
	public ImageView rightArrowImage;
}
