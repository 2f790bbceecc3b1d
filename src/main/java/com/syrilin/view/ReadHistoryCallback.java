/*
 * Handles the reply to a read-history request from BookDetailView. A reply is only logged, and the
 * other overload ignores its argument.
 */
package com.syrilin.view;

import com.syrilin.util.Logger;

final class ReadHistoryCallback extends com.a.a.c.a.d {

	final BookDetailView detailView;
	
	ReadHistoryCallback(final BookDetailView view) {
		super();
		this.detailView = view;
	}

	@Override
	public void a(com.a.a.b.b error) {
			
		}

	@Override
	public void a(com.a.a.c.h responseInfo) {
		final String hisStr=responseInfo.a;
		Logger.log("hisStr"+hisStr);
		
	}

}
