/*
 * Shows a grid of one book's locally stored chapters. onCreate reads the book id from the Info
 * extra, and loadChapterList fills urlList and downNumList from the book_name table. Only after
 * that is a DownLoadDetailAdapter attached to the grid, with a DownLoadItemClickListener for taps.
 * Both lists gain one entry per row, so index i in one matches index i in the other.
 */
package com.syrilin.view;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.common.SQLHelper;
import com.syrilin.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DownLoadDetailView extends BaseActivity {
	private GridView gridView;
	String bookId;
	List urlList = new ArrayList();
	List downNumList = new ArrayList();
	DownLoadDetailViewHolder rowHolder;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.view_download_detail);

		gridView = (GridView) findViewById(R.id.gridView);
		// getExtras() returns null when the intent carries no extras, and the "info" entry must be
		// an Info, so a start without it fails here.
		Info info = (Info) getIntent().getExtras().get("info");

		 bookId = info.getId();
		String strName = info.getName();
		String strChapter = info.getChapter();
		String strPath = info.getPath();
		String strPrice = info.getPrice();
		String strIntro = info.getIntro();
		String strcategory = info.getCategory();

		int Value = Integer.parseInt(strChapter);

		Logger.log("stringVALUEid:" + bookId);
		
		// Must run after bookId is set, because the query binds it, and before the adapter is
		// built, so the lists are already filled.
		loadChapterList();
		DownLoadDetailAdapter adapter = new DownLoadDetailAdapter(this);
		gridView.setAdapter(adapter);// 为GridView 对象设置适配器
		
		gridView.setOnItemClickListener(new DownLoadItemClickListener(this));// 为GridView
																// 对象设置监听事件
	}
	
	private void loadChapterList() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		SQLHelper mSQLHelper = new SQLHelper(this.context, SQLHelper.DB_NAME,
				null, SQLHelper.DB_VERSION);
		db = mSQLHelper.getWritableDatabase();
		try {
			cursor = db.rawQuery("select chapter_url from  book_name where book_id=?", new String[] {bookId});
			while (cursor.moveToNext()) {
				String encodeUrl = cursor.getString(0);
				int lastIndex = encodeUrl.lastIndexOf(".jpg");
				// Takes the text between the last slash and the last ".jpg", so ".../12/345.jpg"
				// gives "345". A URL without ".jpg" makes lastIndex -1 and substring throws; the
				// catch below keeps the rows read so far.
				String downLoadNum = encodeUrl.substring(encodeUrl.lastIndexOf("/") + 1, lastIndex);
				Logger.log("url:" + encodeUrl);
				Logger.log("chapter_downloand_num:" + downLoadNum);

				urlList.add(encodeUrl);
				downNumList.add(downLoadNum);
			}
			Logger.log("urlList:"+urlList.size());
			Logger.log("downNumList:"+downNumList.size());

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs after the try whether or not a row failed, since the catch does not rethrow.
		if (cursor != null)
			cursor.close();
		if (db != null)
			db.close();
	}

	public void backView(View v) {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
