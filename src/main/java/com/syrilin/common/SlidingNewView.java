/*
 * Frame layout whose first two children are groups; show(index) makes only the index-th child of
 * each group visible, so an image and its title switch together. onFinishInflate shows entry 0. On
 * each release, a horizontal swipe steps the position forward or back with wraparound, and a tap
 * reports the current position and image view.
 */
package com.syrilin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 轮播图：第0个子布局放图片，第1个子布局放对应的标题，每次只显示一张和它的标题；
 * 水平滑动切换（循环），轻点回调OnClickInterface
 */
public class SlidingNewView extends FrameLayout {

	public interface OnClickInterface {
		void click(int position, View v);
	}

	private OnClickInterface onClickInterface;
	private int position;
	private float downX;
	private float downY;

	public SlidingNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnClickInterface(OnClickInterface onClickInterface) {
		this.onClickInterface = onClickInterface;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		show(0);
	}

	private void show(int index) {
		position = index;
		for (int i = 0; i < 2; i++) {
			ViewGroup group = (ViewGroup) getChildAt(i);
			for (int j = 0; j < group.getChildCount(); j++) {
				group.getChildAt(j).setVisibility(j == index ? View.VISIBLE : View.GONE);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			float dy = Math.abs(ev.getY() - downY);
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			ViewGroup images = (ViewGroup) getChildAt(0);
			int count = images.getChildCount();
			if (Math.abs(dx) > slop && Math.abs(dx) > dy) {
				// Adding count - 1 steps back without going negative. With 4 images, a right swipe
				// at position 0 gives (0 + 3) % 4 = 3, and a left swipe at 3 gives 0.
				show((position + (dx < 0 ? 1 : count - 1)) % count);
			} else if (Math.abs(dx) < slop && dy < slop && onClickInterface != null) {
				onClickInterface.click(position, images.getChildAt(position));
			}
		}
		super.dispatchTouchEvent(ev);
		// Returning true keeps this view receiving the rest of the touch sequence, including the
		// release.
		return true;
	}
}
