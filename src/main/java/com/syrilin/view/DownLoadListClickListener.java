/*
 * Handles taps on DownLoadFragment's book list in two modes chosen by the static
 * TabThreeView.editMode. In edit mode a tap flips the book's type between "0" and "1", updates the
 * overlay on the tapped row view directly, and stores the book in selectedMap under its position
 * string for a later delete. Outside edit mode it opens DownLoadDetailView with the book's Info in
 * the extras under "info".
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.syrilin.R;
import com.syrilin.common.Info;

/**
 * 点击下载后
 * 
 */
final class DownLoadListClickListener implements android.widget.AdapterView.OnItemClickListener {

	final DownLoadFragment fragment;

	DownLoadListClickListener(DownLoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The overlay is changed on the tapped view itself, so it updates without a full list
		// refresh.
		ImageView img_select_background = (ImageView) view.findViewById(R.id.iv_select_background);
		final Info info = (Info) fragment.bookList.get(position);

		if (TabThreeView.editMode) {
			if (info.getType().equals("0")) {
				img_select_background.setVisibility(View.VISIBLE);
				// Example: tapping row 2 while its type is "0" makes it "1" and puts it under key
				// "2"; a following "ll_delete2" broadcast then deletes that book.
				info.setType("1");
				if (fragment.selectedMap.get("arg2") != null) {
					fragment.selectedMap.remove("arg2");
					// Both branches store the book under its position string, overwriting the
					// entry onStart() put there.
					fragment.selectedMap.put(String.valueOf(position), info);
				} else {
					fragment.selectedMap.put(String.valueOf(position), info);
				}
			} else {
				img_select_background.setVisibility(View.GONE);
				info.setType("0");
				if (fragment.selectedMap.get("arg2") != null) {
					fragment.selectedMap.remove("arg2");
					fragment.selectedMap.put(String.valueOf(position), info);
				} else {
					fragment.selectedMap.put(String.valueOf(position), info);
				}
			}

		} else {
			Intent intent = new Intent(fragment.getActivity(), DownLoadDetailView.class);
			// This is the same Info object as info; it goes into a Bundle through putSerializable
			// under the key "info".
			Info allInfo1 = (Info) fragment.bookList.get(position);

			Bundle bundle = new Bundle();
			bundle.putSerializable("info", allInfo1);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}

	}
}
