/*
 * When the user name is non-empty, sends a GET collect request for the book shown in
 * BookDetailView, and CollectCallback reports the result. Otherwise it asks the user to log in.
 */
package com.syrilin.view;

import android.view.View;
import android.widget.Toast;

import com.a.a.a_2;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

/**
 * 收藏按钮的监听器
 * 
 *
 */
final class CollectClickListener implements View.OnClickListener{
	
	final BookDetailView detailView;
	
	CollectClickListener(final BookDetailView view){
		this.detailView = view;
	}

	@Override
	public void onClick(View v) {
		if (!detailView.userName.equals("")) {
			// Example: user "a" and book "12" give collectUrl followed by
			// "username=a&id=12&state=0".
			final String url = AppConfig.collectUrl
					+ "username=" + detailView.userName + "&id="
					+ detailView.bookId + "&state=0";
			
			Logger.log("url" + url);
	
			//用开源项目中的网络框架访问服务器
			final a_2 httpUtils = new a_2();
			httpUtils.a(com.a.a.c.b.d.GET, url, new CollectCallback(this));
		
		} else {
			Toast.makeText(detailView.context, "您尚未登录，请先登录！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
