package com.syrilin.common.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager的Fragment适配器：每个Fragment只添加一次，只显示当前页
 */
public class FragmentStateAdapter extends PagerAdapter {
	private FragmentManager fragmentManager;
	private ArrayList fragments;

	public FragmentStateAdapter(FragmentManager fragmentManager, ArrayList fragments) {
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void showPage(ViewGroup container, int position) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = (Fragment) fragments.get(i);
			if (!fragment.isAdded()) {
				transaction.add(container.getId(), fragment);
			}
			if (i == position) {
				transaction.show(fragment);
			} else {
				transaction.hide(fragment);
			}
		}
		transaction.commitNow();
	}
}
