/*
 * Screen with two tabs, charge and diamond, over a ViewPager holding a ChargeFragment and a
 * DiamondFragment in that order, so page 0 is charge and page 1 is diamond. Tab clicks and page
 * changes go to listeners that receive this activity, and resetTabColors turns both labels black
 * so one can then be highlighted.
 */
package com.syrilin.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.common.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * 消费记录：充值、钻石
 * */
public class ConsumeRecordView extends BaseActivity {
	TextView firstTabText;
	TextView secondTabText;
	ViewPager pager;
	String pageNow = "0";
	int currentIndex = 0;
	View markView;
	ImageView cursorView;
	/**
	 * Half the screen width in pixels, from integer division before the float store: a 1080-pixel
	 * screen gives 540, and 1081 also gives 540.
	 */
	float cursorOffset;
	private ArrayList fragments = new ArrayList();

	/**
	 * 两个标签文字恢复为黑色
	 * */
	static void resetTabColors(ConsumeRecordView view) {
		view.firstTabText.setTextColor(Color.BLACK);
		view.secondTabText.setTextColor(Color.BLACK);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_consume_record);
		firstTabText = (TextView) findViewById(R.id.tv_charge);
		secondTabText = (TextView) findViewById(R.id.tv_diamond);
		markView = findViewById(R.id.view_mark);
		cursorView = (ImageView) findViewById(R.id.img_cursor);
		// 指针移动一个标签的宽度
		cursorOffset = getResources().getDisplayMetrics().widthPixels / 2;
		firstTabText.setOnClickListener(new ConsumeRecordTabClickListener(this));
		secondTabText.setOnClickListener(new RecordTabClickListener(this));
		pager = (ViewPager) findViewById(R.id.view_pager);
		fragments.add(new ChargeFragment());
		fragments.add(new DiamondFragment());
		// The adapter gets the list after both fragments are added; their order fixes the page
		// indexes.
		pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
		pager.addOnPageChangeListener(new RecordPageChangeListener(this));
		// Only the first label starts blue, matching the pager's default page 0.
		firstTabText.setTextColor(Color.BLUE);
	}
}
