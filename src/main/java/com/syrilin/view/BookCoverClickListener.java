/*
 * Opens a new BookDetailView for one book when its cover is clicked. The Info captured at
 * construction is sent as the serializable extra "info".
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrilin.common.Info;

final class BookCoverClickListener implements View.OnClickListener{
	
	final BookDetailView detailView;
	/**
	 * Fixed for the life of the listener, so each cover needs its own listener instance.
	 */
	private final Info info;
	
	BookCoverClickListener(final BookDetailView view, final Info info) {
		this.detailView = view;
		this.info= info;
	}
	
	@Override
	public void onClick(View v) {
		
		final Bundle bundle=new Bundle();
		bundle.putSerializable("info",info);
		final Intent intent=new Intent(detailView,BookDetailView.class);
		intent.putExtras(bundle);
		detailView.startActivity(intent);		
	}

}
