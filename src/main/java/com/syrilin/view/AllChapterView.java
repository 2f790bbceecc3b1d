/*
 * Activity that lists a book's chapters and saves downloads. onCreate reads the "info" Info extra
 * and starts ChapterLoadTask on a thread, and refreshChapters binds chapterList's names to the
 * list view. download requests each chapter's first page through the image loader with
 * ChapterImageLoadListener. saveChapter writes one row per downloaded chapter and bumps
 * downloadedCount.
 */
package com.syrilin.view;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.common.SQLHelper;
import com.syrilin.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部章节与下载
 * */
public class AllChapterView extends BaseActivity {
	Info info;
	String bookId;
	int chapterCount;
	List<ChapterInfo> chapters = new ArrayList<ChapterInfo>();
	/**
	 * Same list object as chapters, so items added to either show in both.
	 */
	List<ChapterInfo> chapterList = chapters;
	Handler handler = new AllChapterHandler(this);
	View loadingView;
	int downloadedCount = 0;
	// 下载用的图片控件，加入隐藏容器以保持引用
	private LinearLayout downloadLayout;

	/**
	 * 显示章节列表
	 * */
	static void refreshChapters(AllChapterView view) {
		List<String> names = new ArrayList<String>();
		for (ChapterInfo chapter : view.chapterList) {
			names.add(chapter.chapterName);
		}
		ListView listView = (ListView) view.findViewById(R.id.list_chapter);
		listView.setAdapter(new ArrayAdapter<String>(view, R.layout.layout_chapter_item, names));
		listView.setOnItemClickListener(new ChapterItemClickListener(view));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_all_chapter);
		info = (Info) getIntent().getExtras().get("info");
		bookId = info.getId();
		chapterCount = Integer.parseInt(info.getChapter());
		loadingView = findViewById(R.id.loading);
		downloadLayout = (LinearLayout) findViewById(R.id.ll_download_images);
		new Thread(new ChapterLoadTask(this)).start();
	}

	/**
	 * 下载每章第一页，每章一个图片控件
	 * */
	public void download(View v) {
		downloadedCount = 0;
		for (int i = 0; i < chapterList.size(); i++) {
			String url;
			// Books with an id below 10 use numbered page images, so chapter index i starts at
			// page 1 + i*8 (index 2 gives 17.jpg). Other books use the chapter's own url plus
			// /01.jpg.
			if (Integer.parseInt(bookId) < 10)
				url = AppConfig.BASE_URL + "/content/" + bookId + "/jpg/" + (1 + (i * 8)) + ".jpg";
			else
				url = chapterList.get(i).url + "/01.jpg";
			ImageView imageView = new ImageView(this);
			// One view per chapter; views from earlier download calls stay in the container.
			downloadLayout.addView(imageView);
			imageLoader.displayImage(url, imageView, displayOptions, new ChapterImageLoadListener(this));
		}
	}

	/**
	 * 保存已下载章节
	 * */
	final void saveChapter(String imageUri, String chapterNumber) {
		// Opens a new helper and database on each call and closes the database at the end.
		SQLHelper helper = new SQLHelper(context, SQLHelper.DB_NAME, null, SQLHelper.DB_VERSION);
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("book_id", bookId);
		values.put("name", info.getName());
		values.put("chapter", chapterNumber);
		values.put("cover", AppConfig.COVER_BASE_URL + bookId + "/cover.png");
		values.put("price", info.getPrice());
		values.put("intro", info.getIntro());
		values.put("category", info.getCategory());
		values.put("chapter_url", imageUri);
		values.put("type", "0");
		values.put("postdate", System.currentTimeMillis());
		// Deleting any row with the same book and chapter url first means a repeated download
		// replaces its row instead of adding a duplicate.
		db.delete(SQLHelper.book_name, "book_id=? and chapter_url=?", new String[] { bookId, imageUri });
		db.insert(SQLHelper.book_name, null, values);
		db.close();
		downloadedCount++;
	}
}
