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
        int n = position;
        Logger.log("n:" + (n + 1));
        urlStr = chapterView.bookId;

        if (Integer.parseInt(urlStr) < 10) {
            urlStr = AppConfig.BASE_URL + "/content/" + chapterView.bookId + "/jpg/" + (1 + (n * 8)) + ".jpg";
        } else {
            urlStr = ((ChapterInfo) chapterView.chapterList.get(n)).url + "/01.jpg";
        }
        Intent intent01 = new Intent(chapterView, ReadView.class);
        intent01.putExtra("id", chapterView.bookId);
        intent01.putExtra("url", urlStr);
        chapterView.startActivity(intent01);
    }
}
