/*
 * Grid click handler for BookDetailView chapters. It records read history, builds the first page
 * url for the tapped chapter and opens ReadView with that url and the book id.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syrilin.util.AppConfig;

final class BookChapterClickListener implements AdapterView.OnItemClickListener {

	final BookDetailView detailView;

	BookChapterClickListener(final BookDetailView view) {
		this.detailView = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String url;
		// Runs before the url is built; it only sends a request when a user name is saved.
		detailView.recordReadHistory();
		final int tmp = Integer.parseInt(detailView.bookId);
		// Ids below 10 map item position to page number position*8+1, e.g. position 2 opens
		// 17.jpg.
		if (tmp < 10)
			url = AppConfig.imageBaseUrl + "/content/" + detailView.bookId
					+ "/jpg/" + ((position * 8) + 1) + ".jpg";
		else
			url = detailView.chapters.get(position).url + "/01.jpg";
		final Intent intent = new Intent(detailView, ReadView.class);
		intent.putExtra("url", url);
		intent.putExtra("id", detailView.bookId);
		detailView.startActivity(intent);
	}

}
