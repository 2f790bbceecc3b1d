/*
 * Opens the all-chapters screen for the book shown in a BookDetailView. It passes that view's info
 * object as the serializable extra "info" and logs the book's cover URL on the way.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrilin.util.Logger;

/**
 * 所有章节按钮的监听
 *
 */
final class AllChapterClickListener implements View.OnClickListener{
	
	/**
	 * Serves as both the context that starts AllChapterView and the source of the info object that
	 * is sent.
	 */
	final BookDetailView detailView;
	
	AllChapterClickListener(final BookDetailView view) {
		super();
		this.detailView = view;
	}

	@Override
	public void onClick(View view) {
		final Intent intent=new Intent(detailView,AllChapterView.class);
    	final Bundle bundle=new Bundle();
    	bundle.putSerializable("info",detailView.info);
    	Logger.log("cover:"+detailView.info.getCover());
    	intent.putExtras(bundle);
    	detailView.startActivity(intent);
	}

}
