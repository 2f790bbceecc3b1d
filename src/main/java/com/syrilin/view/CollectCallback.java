/*
 * Shows the outcome of a collect request from CollectClickListener as a short toast on the detail
 * view's context. The reply text is logged, and only the fixed success message is shown.
 */
package com.syrilin.view;

import android.widget.Toast;

import com.syrilin.util.Logger;

final class CollectCallback extends com.a.a.c.a.d {

	final CollectClickListener clickListener;

	CollectCallback(final CollectClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void a(com.a.a.b.b e) {
		Toast.makeText(clickListener.detailView.context, "收藏失败！",
				Toast.LENGTH_SHORT).show();

	}

	@Override
	public void a(com.a.a.c.h responseInfo) {
		final String collectStr = responseInfo.a;
		Logger.log("collectStr" + collectStr);
		Toast.makeText(clickListener.detailView.context, "收藏成功！",
				Toast.LENGTH_SHORT).show();
	}

}
