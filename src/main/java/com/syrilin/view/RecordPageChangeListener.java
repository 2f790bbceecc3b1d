/*
 * Keeps ConsumeRecordView's two tabs in step with its ViewPager. When a page is selected it resets
 * the tab colours, highlights the selected tab in blue, stores the position as a string in
 * pageNow, and slides the cursor between 0 and cursorOffset over 300 ms. currentIndex holds the
 * previous page and is read to pick the direction before it is overwritten with the new position.
 */
package com.syrilin.view;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.syrilin.util.Logger;

final class RecordPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final ConsumeRecordView recordView;

	RecordPageChangeListener(ConsumeRecordView view) {
		this.recordView = view;
	}

	/**
	 * 页面切换完毕后高亮当前标签文字并移动指针
	 */
	@Override
	public final void onPageSelected(int position) {
		// Every tab is reset first, so only the tab highlighted below stays blue.
		ConsumeRecordView.resetTabColors(recordView);
		recordView.pageNow = String.valueOf(position);
		Logger.log("pagenow:" + recordView.pageNow);

		switch (position) {
		case 0:
			recordView.firstTabText.setTextColor(Color.BLUE);
			break;

		case 1:
			recordView.secondTabText.setTextColor(Color.BLUE);
			break;
		}
		Animation animation = null;
		switch (position) {
		case 0:
			// Moving from page 1 to page 0 hides markView and slides the cursor from cursorOffset
			// back to 0.
			if (recordView.currentIndex == 1) {
				recordView.markView.setVisibility(View.INVISIBLE);
				animation = new TranslateAnimation(recordView.cursorOffset, 0F, 0F, 0F);
			}
		case 1:
			// Moving from page 0 to page 1 shows markView and slides the cursor from 0 to
			// cursorOffset.
			if (recordView.currentIndex == 0) {
				recordView.markView.setVisibility(View.VISIBLE);
				animation = new TranslateAnimation(0F, recordView.cursorOffset, 0F, 0F);
			}
		}
		// This update must come after the direction checks above, which compare against the
		// previous page.
		recordView.currentIndex = position;
		// TranslateAnimation does not move the view itself, so fillAfter keeps the cursor drawn at
		// its end position.
		animation.setFillAfter(true);
		animation.setDuration(300L);
		recordView.cursorView.startAnimation(animation);
	}
}
