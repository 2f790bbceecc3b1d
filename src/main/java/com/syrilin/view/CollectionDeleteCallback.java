/*
 * Callback that logs a message from the override taking h and does nothing in the override taking
 * b.
 */
package com.syrilin.view;

import com.a.a.b.b;
import com.a.a.c.a.d;
import com.a.a.c.h;
import com.syrilin.util.Logger;

final class CollectionDeleteCallback extends d {
	
	CollectionDeleteCallback(final CollectionFragment fragment) {
		collectFragment = fragment;
	}
	
	final CollectionFragment collectFragment;

	@Override
	public final void a(final b e) {
	}

	@Override
	public final void a(final h response) {
		// 请求成功
		Logger.log("删除成功");
		
	}

}
