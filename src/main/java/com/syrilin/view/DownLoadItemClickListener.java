/*
 * Opens ReadView for the tapped chapter row of DownLoadDetailView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击章节进入阅读
 * 
 */
final class DownLoadItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final DownLoadDetailView detailView;

	DownLoadItemClickListener(DownLoadDetailView view) {
		this.detailView = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter returns no items, so the tapped position indexes urlList directly.
		String url = (String) detailView.urlList.get(position);
		Intent intent = new Intent(detailView, ReadView.class);

		// ReadView receives the book id under "id" and the chapter address under "url".
		intent.putExtra("id", detailView.bookId);
		intent.putExtra("url", url);
		detailView.startActivity(intent);
	}
}
