/*
 * Applies the message codes posted by DownLoadActionReceiver to DownLoadFragment's lists on the
 * handler's thread. Code 1 sets every listed book's type to "0" and code 2 sets it to "1"; code 4
 * keeps only type "0" books in bookList and selectedMap and deletes type "1" books from the
 * database. Each handled code calls adapter.notifyDataSetChanged, while other codes fall through
 * to default and change nothing.
 */
package com.syrilin.view;

import android.os.Handler;
import android.os.Message;

import com.syrilin.common.Info;
import com.syrilin.util.Logger;

import java.util.Map;
import java.util.Set;

final class DownLoadHandler extends Handler {

	final DownLoadFragment fragment;

	DownLoadHandler(DownLoadFragment downLoadFragment) {
		super();
		this.fragment = downLoadFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 取消全选和取消删除
			// Copying out and re-adding keeps the same Info objects in the same order; only their
			// type changes, and because selectedMap holds these same objects it sees the change
			// too.
			fragment.tempList.clear();
			for (int i = 0; i < fragment.bookList.size(); i++) {
				Info item = (Info) fragment.bookList.get(i);
				fragment.tempList.add(item);
			}
			fragment.bookList.clear();

			for (int i = 0; i < fragment.tempList.size(); i++) {
				Info item = (Info) fragment.tempList.get(i);
				item.setType("0");
				fragment.bookList.add(item);
			}

			Logger.log("shoudao:2");
			fragment.adapter.notifyDataSetChanged();
			break;
		case 2: // 全选
			fragment.tempList.clear();
			for (int i = 0; i < fragment.bookList.size(); i++) {
				Info item = (Info) fragment.bookList.get(i);
				fragment.tempList.add(item);
			}
			fragment.bookList.clear();
			for (int i = 0; i < fragment.tempList.size(); i++) {
				Info item = (Info) fragment.tempList.get(i);
				// After select-all, every book in selectedMap carries type "1", so a following
				// code 4 deletes them all.
				item.setType("1");
				fragment.bookList.add(item);

			}
			Logger.log("MessageReceived:3");
			fragment.adapter.notifyDataSetChanged();
			break;

		case 4: // 删除
			Logger.log("MessageReceived:4");
			// bookList is rebuilt from selectedMap: type "0" books stay listed and type "1" books
			// are deleted from the database. selectedMap keeps its keys in list order.
			fragment.bookList.clear();
			// Example: selectedMap {"0": A type "1", "1": B type "0", "2": C type "1"} leaves
			// bookList [B], selectedMap {"0": B}, and deletes A and C from the database.
			fragment.selectedList.clear();

			for (Map.Entry<String, Info> book : (Set<Map.Entry<String, Info>>) fragment.selectedMap.entrySet()) {
				Info selectedBook = book.getValue();
				fragment.selectedList.add(selectedBook);
			}
			Logger.log("temp_infoList:" + fragment.selectedList.size());

			for (int i = 0; i < fragment.selectedList.size(); i++) {
				Info info = (Info) fragment.selectedList.get(i);
				Logger.log("info.getType:" + info.getType());
				if (info.getType().equals("0")) {
					fragment.bookList.add(info);
				}

			}

			Logger.log("temp_book_num:" + fragment.bookList.size());
			// The kept books go back into selectedMap under their new positions.
			fragment.selectedMap.clear();
			for (int i = 0; i < fragment.bookList.size(); i++) {
				fragment.selectedMap.put(String.valueOf(i), fragment.bookList.get(i));
			}
			// The list is refreshed before the database deletions run below.
			fragment.adapter.notifyDataSetChanged();

			for (int i = 0; i < fragment.selectedList.size(); i++) {
				Info info = (Info) fragment.selectedList.get(i);
				if (info.getType().equals("1")) {
					Logger.log("info.getId:" + info.getId());
					fragment.deleteBook(info.getId());
					Logger.log("deleteInfo:");

				}

			}
			break;
		default:

		}
	}
}
