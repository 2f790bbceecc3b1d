/*
 * Records the read history, then opens ReadView at the book's first page image, passing the book
 * id and that image URL.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.View;

import com.syrilin.util.AppConfig;

/**
 * 阅读按钮的监听
 *
 */
final class ReadClickListener implements View.OnClickListener{
	
	final BookDetailView detailView;
	
	ReadClickListener(final BookDetailView view) {
		super();
		this.detailView = view;
	}
	
	@Override
	public void onClick(View view) {
		detailView.recordReadHistory();
		
		String url;
		final int id=Integer.parseInt(detailView.bookId) ;
		// Ids below 10 name the first page "1.jpg" and others "01.jpg". Book "5" gives
		// .../content/5/jpg/1.jpg, and book "12" gives .../content/12/jpg/01.jpg.
		if(id < 10)
			url = AppConfig.imageBaseUrl+"/content/"+detailView.bookId+"/jpg/1.jpg";
		else
			url = AppConfig.imageBaseUrl+"/content/"+detailView.bookId+"/jpg/01.jpg";
		final Intent intent=new Intent(detailView,ReadView.class);
		intent.putExtra("id", detailView.bookId);	
		intent.putExtra("url", url);
		detailView.startActivity(intent);
	}

}
