/*
 * Stand-in for the support library's pager adapter base type (the real library is not available
 * under the names the app calls). ViewPager (this folder) takes it; the app's
 * com.syrilin.common.adapter.FragmentStateAdapter extends it.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {

	/** Number of pages. */
	public abstract int getCount();

	/** Puts page {@code position} into {@code container} (the pager) and shows it alone. */
	public abstract void showPage(ViewGroup container, int position);
}
