/*
 * Background job that fills AllChapterView's chapter list and then posts ChapterUiUpdater to the
 * UI thread. Books whose id parses below 10 get numbered placeholder chapters. Other books get a
 * JSON array of chapters from the server.
 */
package com.syrilin.view;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChapterLoadTask implements Runnable {

	final AllChapterView chapterView;
	
	ChapterLoadTask(final AllChapterView view) {
		this.chapterView= view;
	}

	@Override
	public void run() {
		
		try {
			String url;
			JSONObject obj;
			// Example: bookId "7" with chapterCount 2 adds chapters "1" and "2" with url "0". A
			// non-numeric id throws into the catch below.
			if (Integer.parseInt(chapterView.bookId) < 10) {
				for (int i = 1; i < chapterView.chapterCount + 1; i++) {
					final ChapterInfo info = new ChapterInfo();
					info.chapterId = "" + i;
					info.chapterName = "" + i;
					info.url = "0";
					chapterView.chapters.add(info);
				}
			} else {
				url = AppConfig.apiUrl + "manhuaid=" + chapterView.bookId;
				final String tmp = LoadDataFromServer.doget(url);
				final JSONArray array = new JSONArray(tmp);
				Logger.log("array:" + array);
				for (int i = 0; i < array.length(); i++) {
					obj = array.getJSONObject(i);
					ChapterInfo info = new ChapterInfo();
					info.chapterId = obj.getString("chapterid");
					info.chapterName = obj.getString("chaptername");
					// Each relative path from the server is joined to the image base URL.
					info.url = AppConfig.imageBaseUrl
							+ obj.getString("url");
					chapterView.chapters.add(info);
				}
			}

		} catch (final Exception e) {
			Logger.logError(e);
		}
		// Posted even after a failure, so the list view refreshes with whatever chapters were
		// added.
		chapterView.runOnUiThread(new ChapterUiUpdater(this));
	}

}
