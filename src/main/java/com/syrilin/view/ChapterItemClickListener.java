/*
 * Opens the reader when a chapter row is tapped, building the first page image URL for that row
 * and starting ReadView with the book id and that URL as extras.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

final class ChapterItemClickListener
        implements
        AdapterView.OnItemClickListener {
    final AllChapterView chapterView;

    ChapterItemClickListener(AllChapterView allchapterview) {
        super();
        this.chapterView = allchapterview;
    }

    public final void onItemClick(
            AdapterView parent,
            View view,
            int position,
            long id) {
        String urlStr;
        // 跳转到ReadView
        Logger.log("n:" + (position + 1));

        // Books with a numeric id under 10 use eight images per chapter, so row 0 maps to 1.jpg
        // and row 2 to 17.jpg; other books start at 01.jpg under the chapter's own url.
        if (Integer.parseInt(chapterView.bookId) < 10) {
            urlStr = AppConfig.BASE_URL + "/content/" + chapterView.bookId + "/jpg/" + (1 + (position * 8)) + ".jpg";
        } else {
            urlStr = chapterView.chapterList.get(position).url + "/01.jpg";
        }
        Intent intent01 = new Intent(chapterView, ReadView.class);
        intent01.putExtra("id", chapterView.bookId);
        intent01.putExtra("url", urlStr);
        chapterView.startActivity(intent01);
    }
}
