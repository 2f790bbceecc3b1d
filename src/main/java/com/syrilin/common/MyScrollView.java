/*
 * Scroll view that watches each touch sequence without stopping it. The down position is
 * remembered, and on release the horizontal and vertical travel decide between a page callback, a
 * click callback or nothing. The event is always passed on to the normal scroll handling.
 */
package com.syrilin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 竖直方向照常滚动；水平滑动翻页（向左滑下一页，向右滑上一页），轻点为点击
 */
public class MyScrollView extends ScrollView {
	private CallbackTouch callbackTouch;
	private float downX;
	private float downY;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallbackTouch(CallbackTouch callbackTouch) {
		this.callbackTouch = callbackTouch;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && callbackTouch != null) {
			float dx = ev.getX() - downX;
			float dy = Math.abs(ev.getY() - downY);
			ViewConfiguration config = ViewConfiguration.get(getContext());
			// A swipe needs horizontal travel above the paging slop and larger than the vertical
			// travel; dx below zero means a leftward move, which goes to the next page.
			if (Math.abs(dx) > config.getScaledPagingTouchSlop() && Math.abs(dx) > dy) {
				if (dx < 0) {
					callbackTouch.shouldScrollToNext(this);
				} else {
					callbackTouch.shouldScrollToPrevious(this);
				}
			} else if (Math.abs(dx) < config.getScaledTouchSlop() && dy < config.getScaledTouchSlop()) {
				callbackTouch.click(this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
