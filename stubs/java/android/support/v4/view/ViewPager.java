/*
 * Stand-in for the support library's ViewPager: a FrameLayout that shows one page of its
 * PagerAdapter at a time (no swiping); a(int) goes to a page and tells the ax listener when the
 * page changes.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	private PagerAdapter adapter;
	private int currentPage;
	private ax listener;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagerAdapter pagerAdapter) {
		adapter = pagerAdapter;
		currentPage = 0;
		adapter.showPage(this, 0);
	}

	/** Goes to page {@code position}; nothing happens if it is already shown. */
	public void a(int position) {
		if (position == currentPage) {
			return;
		}
		currentPage = position;
		adapter.showPage(this, position);
		if (listener != null) {
			listener.a(position);
		}
	}

	public void a(ax pageListener) {
		listener = pageListener;
	}
}
