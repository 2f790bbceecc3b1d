/*
 * Worker-thread task that fetches the book list JSON from BOOK_LIST_URL, builds one Info per array
 * element and appends it to tabOneView.bookInfos, and also to recommendInfos when its recommend
 * field is "1". After the loop it hands RefreshBooksTask to the UI thread so the lists are
 * redrawn.
 */
package com.syrilin.view;

import com.syrilin.common.Info;
import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadBooksTask implements Runnable
{
final TabOneView tabOneView;
	
	LoadBooksTask(TabOneView tov)
	{
		tabOneView = tov;
	}

	public void run() 
	{
		try {
			tabOneView.jsonData = LoadDataFromServer.doget(AppConfig.BOOK_LIST_URL);
			JSONArray array = new JSONArray(tabOneView.jsonData);
			Logger.debug("array:" + array);
			int count = array.length();
			for (int i = 0; i < count; i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				// selectedInfo is the shared field holding each newly built Info; a recommended
				// book is the same object in both lists.
				tabOneView.selectedInfo = new Info();
				tabOneView.selectedInfo.setId(jsonObject.getString("id"));
				tabOneView.selectedInfo.setName(jsonObject
						.getString("name"));
				tabOneView.selectedInfo.setChapter(jsonObject
						.getString("chapter"));
				tabOneView.selectedInfo.setPath(jsonObject.getString("path"));
				tabOneView.selectedInfo.setPrice(jsonObject.getString("price"));
				tabOneView.selectedInfo.setIntro(jsonObject.getString("intro"));
				tabOneView.selectedInfo.setCategory(jsonObject
						.getString("category"));
				tabOneView.selectedInfo.setCover(AppConfig.COVER_BASE_URL
						+ jsonObject.getString("cover"));
				String recommend = jsonObject.getString("recommend");
				if (recommend.equals("1")) {

					tabOneView.selectedInfo.setRecommend(recommend);
					tabOneView.recommendInfos.add(tabOneView.selectedInfo);
				}
				tabOneView.selectedInfo.setRecommend(recommend);
				tabOneView.bookInfos.add(tabOneView.selectedInfo);

			}
		} catch (Exception e) {
			// An error part-way leaves the books parsed so far in the lists, and the UI refresh
			// below still runs.
			Logger.error(e);
		}

		tabOneView.runOnUiThread(new RefreshBooksTask(this));

	}
}
