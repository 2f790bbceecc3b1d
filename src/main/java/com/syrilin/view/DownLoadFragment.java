/*
 * Lists the books stored in the local book_name table, one entry per book id, with a
 * downloaded-chapter count and a cover, and lets the user select and delete books. onStart reads
 * every row newest first, keeps the first row per id in bookList, seeds selectedMap with each book
 * under its position string and fills downloadCounts; DownLoadListAdapter draws straight from
 * these fields. Broadcasts reach DownLoadActionReceiver, which posts codes to handler, and
 * DownLoadHandler flips each Info's type and rebuilds the lists. The receiver is registered in
 * onCreate and unregistered in onDestroy, and onCreate also sets imageLoader and displayOptions
 * that the adapter needs.
 */
package com.syrilin.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.common.SQLHelper;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description: 下载界面
 */
public final class DownLoadFragment extends android.support.v4.app.Fragment {

	// 为图片创建一个ImageLoader
	ImageLoader imageLoader;
	// 为UIL定义图片设置
	DisplayImageOptions displayOptions;
	/**
	 * Assigned only in the branch that initialises the shared ImageLoader, so on a fragment
	 * created after the loader is already initialised this stays null.
	 */
	FadeInImageListener loadingListener;
	private ListView listView;
	Context context;

	DownLoadListAdapter adapter;
	Info info;
	List bookListA = new ArrayList();
	List bookListB = new ArrayList();
	List bookListC = new ArrayList();
	List allInfos = new ArrayList();
	List bookListD = new ArrayList();

	/**
	 * Scratch copy of bookList used by DownLoadHandler while it rebuilds the list.
	 */
	List tempList = new ArrayList();
	/**
	 * Snapshot of selectedMap's values, filled by DownLoadHandler before it decides which books to
	 * keep or delete.
	 */
	List selectedList = new ArrayList();
	/**
	 * Keys are position strings "0", "1", and so on; LinkedHashMap keeps insertion order, so
	 * rebuilding bookList from its values preserves list order.
	 */
	Map selectedMap = new LinkedHashMap();
	/**
	 * One Info per book id and the adapter's data source; its Info objects are the same instances
	 * stored in selectedMap.
	 */
	List bookList = new ArrayList();
	/**
	 * Maps book id to the chapter count string returned by countDownloaded.
	 */
	Map downloadCounts = new HashMap();
	/**
	 * Built at field initialisation, so the Handler binds to the Looper of the thread constructing
	 * the fragment.
	 */
	Handler handler = new DownLoadHandler(this);

	// 统计指定书本已下载的章节数
	private String countDownloaded(String bookId) {
		SQLHelper helper = new SQLHelper(context, SQLHelper.DB_NAME, null, SQLHelper.DB_VERSION);
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;
		// num stays "" if the query throws; count() yields a single row, so the loop assigns at
		// most once.
		String num = "";
		try {
			String sql = "select count(chapter_url) from book_name where book_id=?";
			cursor = db.rawQuery(sql, new String[] { bookId });

			while (cursor.moveToNext()) {
				num = cursor.getString(0);
				Logger.log("downnum:" + num);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Cleanup sits after the try so it still runs when the query fails and the exception is
		// caught.
		if (cursor != null) {
			cursor.close();
		}
		if (db != null) {
			db.close();
		}
		return num;
	}

	/**
	 * 统计每本书已下载的章节数
	 */
	private void updateDownloadCounts() {

		// Runs once per listed book, and each countDownloaded call opens and closes its own
		// database connection.
		for (int i = 0; i < bookList.size(); i++) {
			Info info = (Info) bookList.get(i);
			String id = info.getId();
			String num = countDownloaded(id);
			downloadCounts.put(id, num);
			Logger.log("downnum:" + downloadCounts.get(id));
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.view_download_fragment, container, false);
		// 找到ListView控件
		listView = (ListView) rootView.findViewById(R.id.listView);

		// The adapter reads fragment fields live, so later changes to bookList only show after
		// notifyDataSetChanged.
		adapter = new DownLoadListAdapter(this);
		listView.setAdapter(adapter);

		/**
		 * 设置listViw的监听和激活
		 */
		listView.setOnItemClickListener(new DownLoadListClickListener(this));

		return rootView;
	}

	/**
	 * Created with this fragment at construction; the same instance is registered in onCreate and
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver downloadReceiver = new DownLoadActionReceiver(this);
	View rootView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		ShareData shareData = new ShareData(getActivity());

		// 开始接受传递过来的消息
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cancel_delete2");// 取消删除
		intentFilter.addAction("ll_select_all2");// 全选
		intentFilter.addAction("ll_cancel_select_all2");// 取消全选
		intentFilter.addAction("ll_delete2");// 删除

		// Registered on the activity, so the unregister in onDestroy has to use the same receiver
		// object.
		getActivity().registerReceiver(downloadReceiver, intentFilter);

		// 注册UIL配置
		imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton; it is configured once with three lower-priority
		// threads, MD5 disk-cache file names and LIFO order, so the most recently requested covers
		// load first.
		if (!imageLoader.isInited()) {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity().getApplicationContext()).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
					.threadPoolSize(3).diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
			ImageLoader.getInstance().init(config);
			loadingListener = new FadeInImageListener();
		}

		// 使用DisplayImageOptions.Builder()创建DisplayImageOptions
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
	}

	/**
	 * Removes every book_name row with this id, which is every chapter counted by countDownloaded
	 * for that book; bookList and selectedMap are left to the caller.
	 */
	public final void deleteBook(String bookId) {
		SQLHelper helper = new SQLHelper(context, SQLHelper.DB_NAME, null, SQLHelper.DB_VERSION);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.delete(SQLHelper.book_name, "book_id=?", new String[] { bookId });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (db != null) {
			db.close();
		}
	}

	/**
	 * 销毁时注销创建时注册的广播接收者
	 */
	@Override
	public final void onDestroy() {
		getActivity().unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onStart() {

		super.onStart();
		// Reloads on each start, so lists and counts reflect rows written while the fragment was
		// stopped.
		SQLHelper helper = new SQLHelper(context, SQLHelper.DB_NAME, null, SQLHelper.DB_VERSION);
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;
		try {
			// 查询所有书本简介和章节信息
			allInfos.clear();
			// Sorting by postdate descending makes the first row seen for each id its newest one.
			String sql = "select * from " + SQLHelper.book_name + "  order by postdate desc ";
			cursor = db.rawQuery(sql, null);

			while (cursor.moveToNext()) {
				// Column indexes are positional: 1 to 7 fill id through category, column 9 fills
				// type, and columns 0 and 8 are not read.
				info = new Info();
				info.setId(cursor.getString(1));
				info.setName(cursor.getString(2));
				info.setChapter(cursor.getString(3));
				info.setCover(cursor.getString(4));
				info.setPrice(cursor.getString(5));
				info.setIntro(cursor.getString(6));
				info.setCategory(cursor.getString(7));
				info.setType(cursor.getString(9));

				allInfos.add(info);
				Logger.log("id：" + cursor.getString(1) + "name:" + cursor.getString(2) + "chapter:"
						+ cursor.getString(3) + "cover:" + cursor.getString(4) + "price:" + cursor.getString(5)
						+ "intro:" + cursor.getString(6) + "category:" + cursor.getString(7) + "type:"
						+ cursor.getString(9));
				Logger.log("infolistSize:" + allInfos.size());
			}

			bookList.clear();
			// 同一本书只保留一条（最新的那条）
			Set listedIds = new HashSet();
			String id = "";
			for (int i = 0; i < allInfos.size(); i++) {
				Info ii = (Info) allInfos.get(i);
				id = ((Info) allInfos.get(i)).getId();
				// Rows are sorted by postdate, so ids A, A, B, A give A then B, each at its newest
				// row.
				if (listedIds.add(id)) {
					Logger.log("temp_infoList_name_name:" + ((Info) allInfos.get(i)).getName()
							+ "temp_infoList_name_cover:" + ((Info) allInfos.get(i)).getCover());
					bookList.add(ii);
				}
			}

			// Every listed book starts in selectedMap under its position, so a delete request
			// considers all books and removes those whose type is "1".
			selectedMap.clear();
			for (int i = 0; i < bookList.size(); i++) {
				Info info = (Info) bookList.get(i);
				selectedMap.put(String.valueOf(i), info);

			}
			Logger.log("temp_book_num" + bookList.size());
			updateDownloadCounts();

		} catch (Exception e) {
			// A failure while reading leaves allInfos and bookList partly filled; the connection
			// is still closed below.
			Logger.error(e);
		}
		if (cursor != null) {
			cursor.close();
		}
		if (db != null) {
			db.close();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		Logger.log("DownLoadFragment1");
	}
}
