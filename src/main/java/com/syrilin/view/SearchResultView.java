/*
 * Search screen with two lists. autoListView shows history suggestions from SearchAutoAdapter, and
 * refreshListView shows results from SearchResultAdapter. Tapping the search button stores the
 * trimmed query in a comma-joined history in SharedPreferences, empties the shown results and
 * posts the text as "connent" with a SearchValueCallback. parseSearchResult turns a reply holding
 * a "connent" array into Info items and signals SearchResultHandler with message 0. onClick also
 * serves suggestion rows, whose tag holds a SearchAutoData.
 */
package com.syrilin.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.a.a.a_2;
import com.syrilin.R;
import com.syrilin.common.AutoListView;
import com.syrilin.common.Info;
import com.syrilin.common.SearchAutoData;
import com.syrilin.common.adapter.SearchAutoAdapter;
import com.syrilin.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultView extends BaseActivity implements View.OnClickListener {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_search_pressed);

		searchResults = new ArrayList<Info>();
		displayList = new ArrayList<Info>();
		autoAdapter = new SearchAutoAdapter(this, -1, this);

		autoListView = (ListView) findViewById(R.id.auto_listview);// 得到listview对象

		refreshListView = (AutoListView) findViewById(R.id.refreshListView);

		searchEdit = (EditText) findViewById(R.id.editText);

		searchButton = (LinearLayout) findViewById(R.id.ll_search);

		clearIcon = (ImageView) findViewById(R.id.iv_delete_gray);

		LinearLayout backButton = (LinearLayout) findViewById(R.id.ll_back);

		autoListView.setAdapter(autoAdapter);

		/*
		 * --------------------- 键盘事件 ---------------------
		 */
		searchButton.setOnClickListener(this);

		backButton.setOnClickListener(new SearchBackListener(this));

		autoListView.setOnItemClickListener(new SearchItemClickListener(this));// 为listview添加点击事件

		clearIcon.setOnClickListener(new SearchClearListener(this));// 为清除按钮添加点击事件

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));// 输入字符监听

		searchEdit.setOnClickListener(new SearchPopupCloseListener(this));

		resultAdapter = new SearchResultAdapter(this);
		refreshListView.setAdapter(resultAdapter);

		refreshListView.setRefreshEnable(false);
		refreshListView.setLoadEnable(false);

		refreshListView
				.setOnItemClickListener(new SearchResultItemClickListener(this));

	}

	public final void parseSearchResult(final String connent) {
		// A plain substring test: any reply containing "connent" anywhere goes to JSON parsing.
		// Other replies show a failure toast and never signal the handler.
		if (connent.contains("connent")) {
			try {
				JSONArray connentStr = (new JSONObject(connent))
						.getJSONArray("connent");
				Logger.log("connent:" + connentStr);
				Logger.log("connentStr:" + connentStr.toString());

				// Every element needs all eight string keys. One missing key throws JSONException,
				// which ends the loop but keeps the earlier items.
				for (int i = 0; i < connentStr.length(); i++) {

					JSONObject oStr = connentStr.getJSONObject(i);
					Logger.log("oStr:" + oStr.toString());
					
					String id =oStr.getString("id");
					String name = oStr.getString("name");
					String chapter = oStr.getString("chapter");
					String path = oStr.getString("path");
					String price = oStr.getString("price");
					String intro = oStr.getString("intro");
					String category = oStr.getString("category");
					String recommend = oStr.getString("recommend");
					Info info = new Info();
					info.setId(id);
					info.setName(name);
					info.setChapter(chapter);
					info.setPath(path);
					info.setPrice(price);
					info.setIntro(intro);
					info.setCategory(category);
					info.setRecommend(recommend);

					Logger.log("idStr:" + id + "path：" + path + "recommend:"
							+ recommend);

					searchResults.add(info);
					// After the first item, displayList and searchResults are the same list
					// object, so a later displayList.clear() also empties searchResults.
					displayList = searchResults;

				}

			} catch (JSONException e) {
				e.printStackTrace();

			} finally {
				// The handler is signalled even after a parse error, so the list refreshes with
				// whatever was added.
				handler.sendEmptyMessage(0);

			}
		} else {
			Toast.makeText(this.context, "搜索失败！", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_search) {
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			String str = searchEdit.getText().toString().trim();
			// An empty query skips the history update but still runs the search below.
			if (str.length() > 0) {
				SharedPreferences search_history = getSharedPreferences(
						"search_history", MODE_PRIVATE);
				String historyStr = search_history.getString("search_history",
						"");
				// Splitting a stored "a,b," gives [a, b] because trailing empty strings are
				// dropped. An empty stored value gives a one-element list holding "".
				String[] history = historyStr.split(","); // ","是保存数据时分开数据的间隔
				ArrayList<String> historyList = new ArrayList<String>(
						Arrays.asList(history));

				if (historyList.size() > 0) {
					// Only the first match is removed, then the query goes to the front. For
					// example, history [x, q, y] with query q becomes [q, x, y].
					for (int i = 0; i < historyList.size(); i++) {
						if (str.equals(historyList.get(i))) {
							historyList.remove(i);// 删除重复内容
							break;
						}
					}

					historyList.add(0, str);

				}

				if (historyList.size() > 0) {
					// Every entry gets a trailing comma, so [q, x] is stored as "q,x,". A leftover
					// "" entry adds an extra trailing comma, which the split above drops again.
					StringBuilder tempHistory = new StringBuilder();
					for (int i = 0; i < historyList.size(); i++) {
						tempHistory.append(historyList.get(i) + ",");// 依次添加获取的结果
					}
					search_history.edit()
							.putString("search_history", tempHistory.toString())
							.commit();
				} else {
					search_history
							.edit()
							.putString("search_history",
									(new StringBuilder()).append(str)
											.append(",").toString()).commit();
				}
			}
			autoAdapter.initSearchHistory();

			// 搜索完把历史记录更新,防止重复添加

			keyword = searchEdit.getText().toString();
			Log.d("str:", keyword);

			autoListView.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);

			clearIcon.setVisibility(View.VISIBLE);// 打开清除按钮
			// The adapter is notified right away, so the old results vanish before the new request
			// is sent.
			displayList.clear(); // 表示全部删除
			resultAdapter.notifyDataSetChanged();

			a_2 finalHttp = new a_2();
			com.a.a.c.f ajaxParams = new com.a.a.c.f();
			String str1 = searchEdit.getText().toString();
			Logger.log("str1:" + str1);
			// This parameter holds the untrimmed text, while the history keeps the trimmed form.
			ajaxParams.a("connent", str1);

			String url = "http://203.0.113.10:8080/comic/mytest/Search";

			finalHttp.a(com.a.a.c.b.d.POST, url, ajaxParams, new SearchValueCallback(this));

		} else {
			// 点击选项，则被点击的内容填充editText
			SearchAutoData searchAutoData = (SearchAutoData) v.getTag();
			// Any clicked view other than ll_search must carry a SearchAutoData tag. Without one,
			// the cast fails or getContent throws on null.
			searchEdit.setText(searchAutoData.getContent());
		}
	}

	private ArrayList<String> searchHistory = new ArrayList<String>();

	LinearLayout searchButton;
	private Handler handler = new SearchResultHandler(this);
	AutoListView refreshListView;
	SearchResultAdapter resultAdapter;
	List<Info> searchResults;
	List<Info> displayList;
	private String keyword;
	EditText searchEdit;
	ListView autoListView;
	ImageView clearIcon;
	SearchAutoAdapter autoAdapter;
}
