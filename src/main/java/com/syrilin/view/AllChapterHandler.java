package com.syrilin.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AllChapterHandler extends Handler {

	final AllChapterView chapterView;
	
	AllChapterHandler(AllChapterView chapterView){
		this.chapterView = chapterView;
	}
	
	@Override
	public final void handleMessage(Message message) {
		// A "what" of 1 shows the loading view and 2 hides it. Other codes are ignored.
		switch (message.what) {
		case 1:
			chapterView.loadingView.setVisibility(View.VISIBLE);
			break;
		case 2:
			chapterView.loadingView.setVisibility(View.GONE);
			break;
		}
	}
}
