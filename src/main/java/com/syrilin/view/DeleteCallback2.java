package com.syrilin.view;

import com.a.a.b.b;
import com.a.a.c.a.d;
import com.a.a.c.h;
import com.syrilin.util.Logger;

final class DeleteCallback2 extends d {
	
	DeleteCallback2(final CollectFragment2 fragment) {
		collectFragment = fragment;
	}
	
	final CollectFragment2 collectFragment;

	@Override
	public final void a(final b e) {
	}

	@Override
	public final void a(final h response) {
		// 请求成功
		Logger.log("删除成功");
		
	}

}
