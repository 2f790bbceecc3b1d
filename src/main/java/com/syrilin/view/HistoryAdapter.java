/*
 * Builds the rows of the history list from HistoryFragment.infoList, reusing recycled rows through
 * a HistoryViewHolder stored as the view's tag. Each row shows name, category and intro, a
 * selection highlight driven by Info.type, and a cover loaded with the fragment's imageLoader,
 * displayOptions and imageListener.
 */
package com.syrilin.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

final class HistoryAdapter
        extends BaseAdapter {
    final HistoryFragment fragment;

    HistoryAdapter(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final int getCount() {
        return fragment.infoList.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position; rows are read from infoList
     * by position instead.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder = null;
        if (convertView == null) {
            // Only a fresh row pays for inflation and the findViewById lookups; the holder goes
            // into the tag so reused rows skip them.
            convertView = View.inflate(fragment.getActivity()
                    .getApplicationContext(), R.layout.layout_search_list_item, null);
            holder = new HistoryViewHolder(fragment);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.categoryView = (TextView) convertView.findViewById(R.id.tv_category);
            holder.authorView = (TextView) convertView.findViewById(R.id.tv_author);
            holder.bookInfoView = (TextView) convertView.findViewById(R.id.tv_book_info);
            holder.coverView = (ImageView) convertView.findViewById(R.id.iv_small_cover);
            holder.selectBackground = (ImageView) convertView.findViewById(R.id.iv_select_background);

            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        Info info = (Info) fragment.infoList.get(position);

        holder.nameView.setText(info.getName());
        holder.categoryView.setText(info.getCategory());
        holder.bookInfoView.setText(info.getIntro());

        // Visibility is set in both cases because a recycled row keeps the highlight of the row it
        // last showed.
        if (info.getType().equals("1")) {
            holder.selectBackground.setVisibility(View.VISIBLE);
        } else {
            holder.selectBackground.setVisibility(View.GONE);
        }

        // The cover address joins AppConfig.BASE_URL, the book id and "/cover.png", so id "42"
        // ends in "42/cover.png".
        String urlStr = AppConfig.BASE_URL + info.getId() + "/cover.png";
        Logger.log("urlStr2:" + urlStr);

        // The load is bound to this ImageView, and resetViewBeforeLoading in displayOptions clears
        // a recycled row's old cover first.
        fragment.imageLoader.displayImage(urlStr, holder.coverView, fragment.displayOptions, fragment.imageListener);

        return convertView;
    }
}
