/*
 * Fragment for the charging page; it only inflates view_charge_fragment and returns that view.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrilin.R;

/**
 * 充值相关页面
 *
 */
public final class ChargeFragment extends android.support.v4.app.Fragment {

	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup viewGroup,
			Bundle savedInstanceState) {
		
		super.onCreateView(inflate, viewGroup, savedInstanceState);
		
		// attachToRoot is false because the fragment manager adds the returned view to its
		// container itself.
		final View view = inflate.inflate(R.layout.view_charge_fragment, viewGroup, false);
		
		
		
		return view;
	}
	
}
