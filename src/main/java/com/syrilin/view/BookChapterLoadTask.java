/*
 * Background job that fills a BookDetailView's chapter list and then posts BookChapterUiUpdater to
 * the UI thread to show it. Books whose id parses below 10 get chapterCount placeholder chapters
 * built locally. Other books get their chapters from a JSON array fetched from the server.
 */
package com.syrilin.view;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class BookChapterLoadTask implements Runnable {

	final BookDetailView detailView;

	BookChapterLoadTask(final BookDetailView view) {
		this.detailView= view;
	}

	@Override
	public void run() {
		try {
			String url;
			JSONObject obj;
			// Ids below 10 skip the network. With chapterCount 3 this adds chapters "1", "2" and
			// "3", each with url "0". A non-numeric bookId throws, and the catch below handles it.
			if (Integer.parseInt(detailView.bookId) < 10) {
				for (int i = 1; i < detailView.chapterCount + 1; i++) {
					final ChapterInfo info = new ChapterInfo();
					info.chapterId = "" + i;
					info.chapterName = "" + i;
					info.url = "0";
					detailView.chapters.add(info);
				}
			} else {
				url = AppConfig.apiUrl + "manhuaid=" + detailView.bookId;
				final String tmp = LoadDataFromServer.doget(url);
				final JSONArray array = new JSONArray(tmp);
				Logger.log("array:" + array);
				for (int i = 0; i < array.length(); i++) {
					obj = array.getJSONObject(i);
					ChapterInfo info = new ChapterInfo();
					info.chapterId = obj.getString("chapterid");
					info.chapterName = obj.getString("chaptername");
					// Server paths are relative, so the image base URL is put in front of each
					// one.
					info.url = AppConfig.imageBaseUrl+ obj.getString("url");
					detailView.chapters.add(info);
				}
			}

		} catch (final Exception e) {
			Logger.logError(e);
		}
		// Runs whether loading succeeded or failed, so the view is refreshed even with an empty or
		// partly filled list.
		detailView.runOnUiThread(new BookChapterUiUpdater(this));
	}

}
