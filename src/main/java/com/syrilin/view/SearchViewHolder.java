package com.syrilin.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one search row so recycled rows skip findViewById.
 */
public final class SearchViewHolder {

	final CollectFragment2 fragment;
	
	public SearchViewHolder(CollectFragment2 fragment){
		this.fragment = fragment;
	}
	public TextView nameText;
	public TextView categoryText;
	public TextView authorText;
	public TextView infoText;
	public ImageView smallCover;
	public ImageView selectBackground;
}
