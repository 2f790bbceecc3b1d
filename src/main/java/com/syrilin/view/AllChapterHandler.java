package com.syrilin.view;

import android.os.Handler;
import android.os.Message;

final class AllChapterHandler extends Handler {

	final AllChapterView chapterView;
	
	AllChapterHandler(AllChapterView chapterView){
		this.chapterView = chapterView;
	}
	
	@Override
	public final void handleMessage(Message message) {
		// A "what" of 1 shows the loading view (VISIBLE is 0) and 2 hides it (GONE is 8). Other
		// codes are ignored.
		switch (message.what) {
		case 1:
			chapterView.loadingView.setVisibility(0);
			break;
		case 2:
			chapterView.loadingView.setVisibility(8);
			break;
		}
	}
}
