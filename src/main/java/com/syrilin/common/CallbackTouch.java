/*
 * Gesture callbacks that MyScrollView calls with itself as the view when a touch ends.
 */
package com.syrilin.common;

import android.view.View;

/**
 * MyScrollView的手势回调：左滑、右滑、点击
 */
public interface CallbackTouch {
	void shouldScrollToNext(View view);

	void shouldScrollToPrevious(View view);

	void click(View view);
}
