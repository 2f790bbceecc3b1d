package com.syrilin.view;

import com.a.a.b.b;
import com.a.a.c.a.d;
import com.a.a.c.h;
import com.syrilin.util.Logger;

final class CollectCallback2 extends d {

	CollectCallback2(final CollectFragment2 fragment) {
		collectFragment = fragment;
	}
	
	final CollectFragment2 collectFragment;
	
	@Override
	public final void a(final b error) {

	}

	@Override
	public final void a(final h response) {
		// 请求成功
		//处理返回的数据字符串(JSON格式)
		collectFragment.collectJson = (String) response.a;
		Logger.log("collectStr:" + collectFragment.collectJson);
		collectFragment.loadCollect(collectFragment.collectJson);
	}

}
