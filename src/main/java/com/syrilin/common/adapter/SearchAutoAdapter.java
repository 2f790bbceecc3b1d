/*
 * Reads a comma-separated history string from preferences into entries, then filters them into the
 * shown list by substring and a size cap. The constructor loads and shows every entry.
 * performFiltering rebuilds the shown list for each input and notifies the list view, and each
 * row's fill view carries its entry as a tag for the shared click listener.
 */
package com.syrilin.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.SearchAutoData;

import java.util.ArrayList;

/**
 * 搜索历史提示：历史保存在SharedPreferences "search_history"中，以逗号分隔，最新的在前
 */
public class SearchAutoAdapter extends BaseAdapter {
	private Context context;
	/** 最多显示的条数，-1表示不限 */
	private int maxMatch;
	private View.OnClickListener onClickListener;
	private ArrayList<SearchAutoData> historyList = new ArrayList<SearchAutoData>();
	private ArrayList<SearchAutoData> matchList = new ArrayList<SearchAutoData>();

	public SearchAutoAdapter(Context context, int maxMatch, View.OnClickListener onClickListener) {
		this.context = context;
		this.maxMatch = maxMatch;
		this.onClickListener = onClickListener;
		initSearchHistory();
	}

	/** 重新读取搜索历史并全部显示 */
	public void initSearchHistory() {
		String history = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
				.getString("search_history", "");
		historyList.clear();
		// Empty pieces are skipped, so an empty stored value or doubled commas such as "a,,b" give
		// no blank rows.
		for (String content : history.split(",")) {
			if (content.length() > 0) {
				SearchAutoData data = new SearchAutoData();
				data.setContent(content);
				historyList.add(data);
			}
		}
		// An empty filter matches every entry, so all history is shown up to maxMatch.
		performFiltering("");
	}

	/** 保留包含输入内容的历史 */
	public void performFiltering(CharSequence text) {
		matchList = new ArrayList<SearchAutoData>();
		for (SearchAutoData data : historyList) {
			// The cap is checked before matching, so with maxMatch 2 the scan stops right after
			// the second hit.
			if (maxMatch != -1 && matchList.size() >= maxMatch) {
				break;
			}
			if (data.getContent().contains(text)) {
				matchList.add(data);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return matchList.size();
	}

	@Override
	public Object getItem(int position) {
		return matchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_auto_item, parent, false);
		}
		SearchAutoData data = matchList.get(position);
		((TextView) convertView.findViewById(R.id.tv_auto_content)).setText(data.getContent());
		View fillView = convertView.findViewById(R.id.tv_auto_fill);
		// The tag lets the shared listener tell which entry's fill view was clicked.
		fillView.setTag(data);
		fillView.setOnClickListener(onClickListener);
		return convertView;
	}
}
