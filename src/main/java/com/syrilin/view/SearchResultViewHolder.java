/*
 * Holder for one search row's views, filled by SearchResultAdapter and kept in the row's tag for
 * reuse.
 */
package com.syrilin.view;

import android.widget.ImageView;
import android.widget.TextView;

public final class SearchResultViewHolder
{
	public TextView name;
	public TextView category;
	public TextView author;
	public TextView intro;
	public ImageView cover;
	final SearchResultView searchView;
	public SearchResultViewHolder(SearchResultView srv)
	{
		searchView = srv;
	}
}
