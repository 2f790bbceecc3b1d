/*
 * Bookstore tab. onCreate starts a LoadBooksTask thread and an update check. refresh then fills
 * the banner from recommendInfos and lays out the books from the jsonData array three per row.
 * Each row is a FrameLayout whose second child holds the cells; rows past the third are inflated
 * and appended, and only the first three rows load cover images. Back must be pressed twice within
 * 1.5 seconds to kill the process.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.common.SlidingNewView;
import com.syrilin.update.UpdateChecker;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第一模块 书城
 * */
public class TabOneView extends BaseActivity {
	/*轮播图*/
	SlidingNewView bannerView;
	LinearLayout bookListLayout;
	List bookInfos;
	List recommendInfos;
	ScrollView scrollView;
	
	FrameLayout currentPage;
	LinearLayout currentRow=null;
	ImageView coverImage;
	TextView nameText;
	String jsonData = "";
	Info selectedInfo;

	/**
	 * 按顺序赋值第几行
	 * */
	private void bindRow(int index, JSONArray books)throws JSONException {
		// For index 0 to 2 the row is expected to be in bookListLayout already. getChildAt(index)
		// then depends on rows being bound in increasing order.
		if (index>2) {
			FrameLayout currentLayout=(FrameLayout) LayoutInflater.from(this).inflate(R.layout.view_one_list, null);
			bookListLayout.addView(currentLayout);
		}
		currentPage=(FrameLayout) bookListLayout.getChildAt(index);
		currentRow=(LinearLayout) currentPage.getChildAt(1);
		for (int j = 0; j < currentRow.getChildCount(); j++) {
			// Cell j of row index shows book index*3+j. Past the array's end the cell's cover and
			// name are hidden; for example, 7 books leave cells 7 and 8 of row 2 hidden.
			if (index*3+j>books.length()-1) {
				Logger.log("------值为"+(index*3+j)+">"+(books.length()-1));
				LinearLayout childLayout=(LinearLayout) currentRow.getChildAt(j);
				coverImage=(ImageView) childLayout.getChildAt(0);
				coverImage.setVisibility(View.GONE);
				nameText=(TextView) childLayout.getChildAt(1);
				nameText.setVisibility(View.GONE);
			}else {
				// getString throws JSONException when a key is missing. The exception leaves
				// bindRow, and refresh's catch then stops binding the remaining rows.
				JSONObject o = books.getJSONObject(index*3+j);
				String id=o.getString("id");
				final String cover = AppConfig.COVER_BASE_URL+o.getString("cover");
				String name=o.getString("name");
				String chapter=o.getString("chapter");
				String path=o.getString("path");
				String price=o.getString("price");
				String intro=o.getString("intro");
				String category=o.getString("category");
				String recommend=o.getString("recommend");
				Info info=new Info();
				info.setId(id);
				info.setCover(cover);
				info.setName(name);
				info.setChapter(chapter);
				info.setPath(path);
				info.setPrice(price);
				info.setIntro(intro);
				info.setCategory(category);
				info.setRecommend(recommend);
				LinearLayout childLayout=(LinearLayout) currentRow.getChildAt(j);
				// The tag is the book's 1-based position as a string; for example, row 1, cell 2
				// gets "6".
				childLayout.setTag(""+(index*3+j+1));
				coverImage=(ImageView) childLayout.getChildAt(0);
				// Covers load only for the first three rows; later rows get a name but no image
				// here.
				if(index<3){
					imageLoader.displayImage(cover, coverImage, displayOptions, imageListener);
				}
				nameText=(TextView) childLayout.getChildAt(1);
				nameText.setText(name);
				childLayout.setOnClickListener(new BookOpenClickListener(this));
			}

		}
	}
	
	/**
	 * 刷新轮播图和书籍列表
	 * */
	public final void refresh() {
		try {
			// Banner slot i takes recommendInfos entry i. The loop runs over the banner's image
			// count, so a shorter list throws and skips the rest of the banner, while the book
			// list below still binds.
			LinearLayout newsImageLayout = (LinearLayout)(bannerView.getChildAt(0));
			LinearLayout innerLayout2 = (LinearLayout)(bannerView.getChildAt(1));
			int childCount=newsImageLayout.getChildCount();
			for (int i=0;i<childCount;i++){
				Info info=(Info) recommendInfos.get(i);
				ImageView imageView=(ImageView) newsImageLayout.getChildAt(i);
				String url=AppConfig.RECOMMEND_BASE_URL+info.getId()+"/recommend.jpg";
				imageLoader.displayImage(url,imageView,displayOptions,imageListener);
				TextView textView=(TextView) innerLayout2.getChildAt(i);
				textView.setText(info.getName());
			}
			bannerView.setOnClickInterface(new BookClickListener(this));
		} catch (final Exception e1) {
			Logger.error(e1);
		}
		try {
			JSONArray books=new JSONArray(jsonData);
			Logger.log("setOnClickListener"+books.length());
			// length/3+1 rows are bound. For example, 7 books give 3 rows, and 6 books also give
			// 3, with the last row fully hidden.
			for (int i = 0; i < books.length()/3+1; i++) {
				bindRow(i, books);
			}
		} catch (final Exception e) {
			Logger.error(e);
		}

	}
	
	@Override
	public void onBackPressed() {
		// A first press, or one more than 1500 ms after the last prompt, shows the prompt and
		// records the time. A second press within that window finishes the activity and kills the
		// process.
		if ((System.currentTimeMillis() - lastBackPressTime) > 1500) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					   Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			try {
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Starting at 0 means the first back press always prompts.
	 */
	long lastBackPressTime=0;
	Bundle savedState;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_one);
		bannerView = (SlidingNewView)findViewById(R.id.li_SlidingNew);
		bookListLayout=(LinearLayout) findViewById(R.id.li_one);
		scrollView=(ScrollView) findViewById(R.id.scroll);
		bookInfos=new ArrayList();
		recommendInfos=new ArrayList();
		// Books load on a separate thread, so onCreate returns before any data is bound.
		new Thread(new LoadBooksTask(TabOneView.this)).start();
		UpdateChecker checker=UpdateChecker.getInstance();
		checker.checkUpdate(context);
	}
	
}
