/*
 * Opens BookDetailView for the book item clicked in TabOneView. The clicked view's tag holds a
 * 1-based position into tabView.bookInfos. The chosen Info is stored in tabView.savedState and
 * sent as the "info" extra.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrilin.common.Info;
import com.syrilin.util.Logger;

final class BookOpenClickListener implements View.OnClickListener{
	
	final TabOneView tabView;
	
	BookOpenClickListener(final TabOneView view) {
		this.tabView = view;
	}

	@Override
	public void onClick(View v) {
		Logger.log("setOnClickListener"+v.getTag());
		final int position=Integer.parseInt(v.getTag().toString());
		tabView.savedState = new Bundle();
        // The tag is 1-based: tag "1" selects bookInfos.get(0). A tag of 0, or one above the list
        // size, throws.
        final Info info = (Info) tabView.bookInfos.get(position-1);
        tabView.savedState.putSerializable("info", info);
        Logger.log("string"+ info.getCover()+"--"+ info.getChapter());
        
        Intent intent = new Intent(tabView, BookDetailView.class);
        intent.putExtras(tabView.savedState);
        tabView.startActivity(intent);
		
	}

}
