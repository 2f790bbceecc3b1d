/*
 * Detail screen built from the "info" extra. onCreate fills the cover and text fields, wires the
 * read, collect and all-chapter buttons, and starts BookChapterLoadTask on a thread. It also hands
 * the category, the Search endpoint and BookInfoCallback to a_2. showChapters binds chapter names
 * to the grid, whose clicks go through BookChapterClickListener.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.a_2;
import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍详情：简介、章节、同类书籍
 * */
public class BookDetailView extends BaseActivity {
	Info info;
	String bookId;
	int chapterCount;
	List<ChapterInfo> chapters = new ArrayList<ChapterInfo>();
	List bookInfos = new ArrayList();
	String userName;
	private LinearLayout bookListLayout;

	/**
	 * 显示章节
	 * */
	static void showChapters(BookDetailView view) {
		List<String> names = new ArrayList<String>();
		for (ChapterInfo chapter : view.chapters) {
			names.add(chapter.chapterName);
		}
		GridView gridView = (GridView) view.findViewById(R.id.grid_chapter);
		gridView.setAdapter(new ArrayAdapter<String>(view, R.layout.layout_chapter_item, names));
		gridView.setOnItemClickListener(new BookChapterClickListener(view));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_book_detail);
		info = (Info) getIntent().getExtras().get("info");
		bookId = info.getId();
		// Parsed once here; a non-numeric chapter field throws and onCreate fails.
		chapterCount = Integer.parseInt(info.getChapter());
		// Empty when no user is saved, because ShareData returns "" for missing keys;
		// recordReadHistory relies on that.
		userName = shareData.getValue("username");
		imageLoader.displayImage(AppConfig.COVER_BASE_URL + bookId + "/cover.png",
				(ImageView) findViewById(R.id.img_cover), displayOptions, imageListener);
		((TextView) findViewById(R.id.tv_name)).setText(info.getName());
		((TextView) findViewById(R.id.tv_category)).setText(info.getCategory());
		((TextView) findViewById(R.id.tv_intro)).setText(info.getIntro());
		((TextView) findViewById(R.id.tv_price)).setText(info.getPrice());
		findViewById(R.id.bt_read).setOnClickListener(new ReadClickListener(this));
		findViewById(R.id.bt_collect).setOnClickListener(new CollectClickListener(this));
		findViewById(R.id.bt_all_chapter).setOnClickListener(new AllChapterClickListener(this));
		bookListLayout = (LinearLayout) findViewById(R.id.ll_books);
		new Thread(new BookChapterLoadTask(this)).start();
		// 同类书籍
		com.a.a.c.f params = new com.a.a.c.f();
		params.a("connent", info.getCategory());
		new a_2().a(com.a.a.c.b.d.POST, "http://203.0.113.10:8080/comic/mytest/Search", params,
				new BookInfoCallback(this));
	}

	/**
	 * 添加一本同类书籍，点击封面打开它
	 * */
	final void addBookItem(String id, String name, String category, String intro, Info book) {
		// Inflated without a parent, so the item is attached only by the addView call below.
		View item = View.inflate(this, R.layout.layout_book_item, null);
		ImageView coverImage = (ImageView) item.findViewById(R.id.img_book_cover);
		coverImage.setTag(id);
		imageLoader.displayImage(AppConfig.COVER_BASE_URL + id + "/cover.png", coverImage, displayOptions, imageListener);
		// Each cover gets its own listener holding the Info for that book.
		coverImage.setOnClickListener(new BookCoverClickListener(this, book));
		((TextView) item.findViewById(R.id.tv_book_name)).setText(name);
		((TextView) item.findViewById(R.id.tv_book_category)).setText(category);
		((TextView) item.findViewById(R.id.tv_book_intro)).setText(intro);
		bookListLayout.addView(item);
	}

	/**
	 * 已登录时记录阅读历史
	 * */
	final void recordReadHistory() {
		// userName is read once in onCreate, so a login after the screen opened is not seen here.
		if (!userName.equals("")) {
			new a_2().a(com.a.a.c.b.d.GET, "http://203.0.113.10:8080/comic/mytest/History?username="
					+ userName + "&id=" + bookId + "&state=0", new ReadHistoryCallback(this));
		}
	}
}
