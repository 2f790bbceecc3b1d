/*
 * Forwards a click to MainTabView.switchTab with the clicked view and the tab name fixed at
 * construction, so each instance serves one tab.
 */
package com.syrilin.view;

import android.view.View;

/**
 * tabView的点击监听器
 */
final class TabClickListener
        implements
        View.OnClickListener {
    final MainTabView tabView;
    private String tabName;

    /**
     * 构造函数
     * 
     * @param view
     *            所属的MainTabView
     * @param name
     *            标签名
     */
    public TabClickListener(MainTabView view, String name) {
        this.tabView = view;
        this.tabName = name;
    }

    @Override
    public final void onClick(View v) {
        tabView.switchTab(v, tabName);
    }

}
