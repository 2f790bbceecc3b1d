/*
 * Turns a book-list JSON reply into Info objects for a BookDetailView. Each entry is appended to
 * bookInfos and then shown through addBookItem. The other overload only logs its argument.
 */
package com.syrilin.view;

import com.syrilin.common.Info;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class BookInfoCallback extends com.a.a.c.a.d {

	final BookDetailView detailView;

	BookInfoCallback(final BookDetailView view) {
		super();
		this.detailView = view;
	}

	@Override
	public void a(final com.a.a.b.b e) {
		Logger.logError(e);
	}

	@Override
		public void a(final com.a.a.c.h responseInfo) {
			String tmp = responseInfo.a;
		Logger.log("tmp" + tmp);
		try {
			final JSONObject obj = new JSONObject(tmp);
			// The reply is an object whose "connent" field holds the array as a string, so the
			// text is parsed twice.
			final JSONArray array = new JSONArray(obj.getString("connent"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				final Info info = new Info();
				info.setId(o.getString("id"));
				info.setName(o.getString("name"));
				info.setChapter(o.getString("chapter"));
				info.setPath(o.getString("path"));
				info.setPrice(o.getString("price"));
				info.setIntro(o.getString("intro"));
				info.setCategory(o.getString("category"));
				// Cover paths are relative, so the image base URL is put in front of each one.
				info.setCover(AppConfig.imageBaseUrl+ o.getString("cover"));
				// A missing field in entry i throws and ends the loop. Entries before i stay
				// added, and later entries are skipped.
				detailView.bookInfos.add(info);

				detailView.addBookItem(info.getId(), info.getName(),
						info.getCategory(), info.getIntro(), info);
			}
		} catch (final Exception e) {
			Logger.logError(e);
		}
	}
}
