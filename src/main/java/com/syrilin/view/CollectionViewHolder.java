package com.syrilin.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one collection row so recycled rows skip findViewById.
 */
public final class CollectionViewHolder {

	final CollectionFragment fragment;
	
	public CollectionViewHolder(CollectionFragment fragment){
		this.fragment = fragment;
	}
	public TextView nameText;
	public TextView categoryText;
	public TextView authorText;
	public TextView infoText;
	public ImageView smallCover;
	public ImageView selectBackground;
}
