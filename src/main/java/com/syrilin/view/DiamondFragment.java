/*
 * Inflates the view_diamond_fragment layout as this fragment's screen; it holds no state and adds
 * no behaviour beyond the framework lifecycle calls.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrilin.R;

/**
 * 钻石
 * */
public final class DiamondFragment extends android.support.v4.app.Fragment {
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; passing container still lets the layout's root parameters resolve.
		return inflater.inflate(R.layout.view_diamond_fragment, container, false);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
