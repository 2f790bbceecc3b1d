/*
 * Pager adapter backed by a raw list that must hold Fragment objects. Each page is fetched by
 * position with a cast, so any other element type fails with ClassCastException when its page is
 * created.
 */
package com.syrilin.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager的Fragment适配器：第position页是列表中的第position个Fragment
 */
public class FragmentStateAdapter extends FragmentPagerAdapter {
	private ArrayList fragments;

	public FragmentStateAdapter(FragmentManager fragmentManager, ArrayList fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
