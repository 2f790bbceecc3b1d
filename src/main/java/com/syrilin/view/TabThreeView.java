/*
 * Library tab with three pages (collection, history and download) held in a ViewPager. The pager
 * is backed by a FragmentStateAdapter over a fragment list in that order. Each tab label, plus the
 * select-all, delete and delete-toggle controls, gets a listener built with this activity.
 * resetTabColors turns all three labels black so one can then be highlighted. onCreate opens on
 * page 0 with the collect label blue, and attaches a page-change listener last.
 */
package com.syrilin.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * 第三个模块 收藏、历史、下载
 * */
public class TabThreeView extends BaseActivity {
    /**
     * These flags are static, so every instance shares them, and they keep their values after this
     * activity is destroyed.
     */
    public static boolean editMode = false;
    public static boolean allSelected = false;
    TextView collectTab;
    TextView historyTab;
    TextView downloadTab;
    private LinearLayout selectAllLayout;
    private LinearLayout deleteLayout;
    TextView selectAllText;
    TextView deleteText;
    LinearLayout bottomBar;

    private ArrayList fragments = new ArrayList();
    /**
     * Starts as "0", matching the first page shown.
     */
    public String currentTab = "0";

    ViewPager pager;

    /**
     * 三个标签文字恢复为黑色
     * */
    static void resetTabColors(TabThreeView view) {
        view.collectTab.setTextColor(Color.BLACK);
        view.historyTab.setTextColor(Color.BLACK);
        view.downloadTab.setTextColor(Color.BLACK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_three);
        findViewById(R.id.layout_login);
        findViewById(R.id.layout_before_login);
        bottomBar = (LinearLayout) findViewById(R.id.ll_bottom);
        selectAllLayout = (LinearLayout) findViewById(R.id.ll_select_all);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        selectAllText = (TextView) findViewById(R.id.tv_select_all);
        collectTab = (TextView) findViewById(R.id.textView_collect);
        historyTab = (TextView) findViewById(R.id.textView_history);
        downloadTab = (TextView) findViewById(R.id.textView_download);
        deleteText = (TextView) findViewById(R.id.textView_delete);
        deleteText.setOnClickListener(new DeleteToggleClickListener(this));
        selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
        deleteLayout.setOnClickListener(new DeleteClickListener(this));
        collectTab.setOnClickListener(new FirstTabClickListener(this));
        historyTab.setOnClickListener(new SecondTabClickListener(this));
        downloadTab.setOnClickListener(new ThirdTabClickListener(this));
        pager = (ViewPager) findViewById(R.id.view_pager);
        CollectionFragment collectFragment = new CollectionFragment();
        HistoryFragment historyFragment = new HistoryFragment();
        DownLoadFragment downloadFragment = new DownLoadFragment();
        // The order of adds sets the page indexes: 0 collection, 1 history, 2 download.
        fragments.add(collectFragment);
        fragments.add(historyFragment);
        fragments.add(downloadFragment);
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // Page 0 is selected before the page-change listener is attached, so this initial
        // selection never reaches it. That is why the first label is coloured by hand just below.
        pager.setCurrentItem(0);
        collectTab.setTextColor(Color.BLUE);
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
