/*
 * Holds one history row's views, filled by HistoryAdapter when the row is inflated and read back
 * from the view's tag on reuse.
 */
package com.syrilin.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 重用控件
 */
public final class HistoryViewHolder {
    
    /** 书名 */
    public TextView nameView;

    /** 分类 */
    public TextView categoryView;
    /** 作者 */
    public TextView authorView;
    /** 描述 */
    public TextView bookInfoView;
    
    /** 封面 */
    public ImageView coverView;
    /** 选中标识 */
    public ImageView selectBackground;
    
    final HistoryFragment fragment;
    
    public HistoryViewHolder(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
