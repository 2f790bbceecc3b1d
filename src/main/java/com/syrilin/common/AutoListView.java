/*
 * Extends ListView with a non-selectable text bar added as a header and another as a footer during
 * construction. Each setter only changes the inner text's visibility, so both bars stay in the
 * list and keep their positions.
 */
package com.syrilin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带刷新头和加载尾的ListView；刷新头是第0项，所以数据项的position从1开始
 */
public class AutoListView extends ListView {
	private TextView refreshHeader;
	private TextView loadFooter;

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshHeader = addBar("下拉刷新", true);
		loadFooter = addBar("加载更多", false);
	}

	/** 文字放在外层布局里，隐藏文字时外层高度为0 */
	private TextView addBar(String text, boolean header) {
		LinearLayout layout = new LinearLayout(getContext());
		TextView textView = new TextView(getContext());
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		layout.addView(textView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (header) {
			// Added with isSelectable false, so the bar takes no item clicks; this happens in the
			// constructor, before any adapter can be set.
			addHeaderView(layout, null, false);
		} else {
			addFooterView(layout, null, false);
		}
		return textView;
	}

	public void setRefreshEnable(boolean enable) {
		refreshHeader.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setLoadEnable(boolean enable) {
		loadFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
	}
}
