/*
 * Hosts four tabs, tagged ONE to FOUR, each loading its own activity. It picks the day or night
 * theme from a stored setting before inflating the layout. Clicks on the custom bottom bar items
 * go through TabClickListener, and switchTab changes the tab and records its tag in AppApplication
 * under CURRENT_TAB_KEY. That stored tag makes a recreated MainTabView reopen on the last chosen
 * tab. The tags in addTab, in the listeners and in the restore branch must match exactly.
 */
package com.syrilin.view;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

@SuppressWarnings("deprecation")
public class MainTabView extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		shareData = new ShareData(this);

		// setTheme must come before setContentView to affect the inflated views. Any stored value
		// other than THEME_NIGHT gives the day theme.
		String mode = shareData.getValue(AppConfig.THEME_KEY);
		if (mode.equals(AppConfig.THEME_NIGHT)) {
			 this.setTheme(R.style.AppTheme_night); 
		} else {
			 this.setTheme(R.style.AppTheme_day); 
		}
		this.setContentView(R.layout.view_tab);

		tabHost = getTabHost();
		/*
		 * --------------------- 获取底部选项卡 ---------------------
		 */

		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE")
				.setContent(new Intent(this, TabOneView.class)));

		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO")
				.setContent(new Intent(this, TabTwoView.class)));

		tabHost.addTab(tabHost.newTabSpec("THREE").setIndicator("THREE")
				.setContent(new Intent(this, TabThreeView.class)));

		tabHost.addTab(tabHost.newTabSpec("FOUR").setIndicator("FOUR")
				.setContent(new Intent(this, TabFourView.class)));

		fourthTabLayout = (RelativeLayout) findViewById(R.id.re_tab_item4);
		thirdTabLayout = (RelativeLayout) findViewById(R.id.re_tab_item3);
		secondTabLayout = (RelativeLayout) findViewById(R.id.re_tab_item2);
		firstTabLayout = (RelativeLayout) findViewById(R.id.re_tab_item1);
		appRedColor = this.getResources().getColorStateList(R.color.app_red);
		tabItemColor = this.getResources().getColorStateList(
				R.color.tab_item_color);
		tabItemBottomColor = this.getResources().getColorStateList(
				R.color.tab_item_color_bottom);

		firstTabLayout.setOnClickListener(new TabClickListener(this, "ONE"));
		secondTabLayout.setOnClickListener(new TabClickListener(this, "TWO"));
		thirdTabLayout.setOnClickListener(new TabClickListener(this, "THREE"));
		fourthTabLayout.setOnClickListener(new TabClickListener(this, "FOUR"));

		AppApplication app = (AppApplication) this.getApplication();
		String currentTab = app.getValue(AppConfig.CURRENT_TAB_KEY);
		// A missing or unknown stored tag falls back to tab ONE. Putting the literal first means a
		// null value does not throw.
		if ("TWO".equals(currentTab)) {
			switchTab(secondTabLayout, "TWO");
		} else if ("THREE".equals(currentTab)) {
			switchTab(thirdTabLayout, "THREE");
		} else if ("FOUR".equals(currentTab)) {
			switchTab(fourthTabLayout, "FOUR");
		} else {
			switchTab(firstTabLayout, "ONE");
		}
	}

	/**
	 * Expects v to be one bar item whose parent holds only item ViewGroups. Each item must have an
	 * ImageView at child 0 and a TextView at child 1.
	 */
	public final void switchTab(View v, String aliasTabName) {
		tabHost.setCurrentTabByTag(aliasTabName);
		try {
			AppApplication app = (AppApplication) this.getApplication();
			app.setValue(AppConfig.CURRENT_TAB_KEY, aliasTabName);

			ViewGroup vg = (ViewGroup) v.getParent();
			// Resets every sibling to an unselected icon and tabItemColor text, then marks v with
			// a selected icon and tabItemBottomColor, so exactly one item looks active.
			for (int i = 0; i < vg.getChildCount(); i++) {
				ViewGroup vgi = (ViewGroup) vg.getChildAt(i);
				ImageView i1 = (ImageView) vgi.getChildAt(0);
				i1.setSelected(false);

				TextView t1 = (TextView) vgi.getChildAt(1);
				t1.setTextColor(tabItemColor);
			}
			ViewGroup vgi = (ViewGroup) v;

			ImageView i1 = (ImageView) vgi.getChildAt(0);
			i1.setSelected(true);

			TextView t1 = (TextView) vgi.getChildAt(1);
			t1.setTextColor(tabItemBottomColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// An exception while restoring saved state is logged and dropped, so the activity keeps
		// the tab chosen in onCreate.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			Logger.logError(e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.log("maintab onDestroy");
	}

	private TabHost tabHost;
	RelativeLayout firstTabLayout;
	RelativeLayout secondTabLayout;
	RelativeLayout thirdTabLayout;
	RelativeLayout fourthTabLayout;
	ColorStateList appRedColor;
	ColorStateList tabItemColor;
	private ColorStateList tabItemBottomColor;

	private ShareData shareData = null;
}
