/*
 * Opens the SQLite database that holds downloaded chapters; onCreate builds the single table on
 * first open. Callers pass DB_NAME and DB_VERSION to the constructor themselves.
 */
package com.syrilin.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载章节的数据库，表book_name每行一个已下载的章节；列的顺序不能改变（按下标读取）
 */
public class SQLHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "comic.db";
	public static final int DB_VERSION = 1;
	public static final String book_name = "book_name";

	public SQLHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// postdate holds System.currentTimeMillis() from AllChapterView.saveChapter; _id
		// autoincrements, so each insert gets a new row.
		db.execSQL("create table " + book_name + " (_id integer primary key autoincrement, book_id text, name text, "
				+ "chapter text, cover text, price text, intro text, category text, chapter_url text, type text, "
				+ "postdate integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
