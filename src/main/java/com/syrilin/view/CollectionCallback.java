/*
 * Callback bound to a CollectionFragment. The override taking h stores response.a as the
 * fragment's collectJson, logs it and passes it to loadCollect; the override taking b does
 * nothing.
 */
package com.syrilin.view;

import com.a.a.b.b;
import com.a.a.c.a.d;
import com.a.a.c.h;
import com.syrilin.util.Logger;

final class CollectionCallback extends d {

	CollectionCallback(final CollectionFragment fragment) {
		collectFragment = fragment;
	}
	
	final CollectionFragment collectFragment;
	
	@Override
	public final void a(final b error) {

	}

	@Override
	public final void a(final h response) {
		// 请求成功
		//处理返回的数据字符串(JSON格式)
		collectFragment.collectJson = response.a;
		Logger.log("collectStr:" + collectFragment.collectJson);
		collectFragment.loadCollect(collectFragment.collectJson);
	}

}
