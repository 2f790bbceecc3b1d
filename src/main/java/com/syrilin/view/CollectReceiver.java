/*
 * Maps four broadcast actions to message codes 1 to 4 and sends them to the fragment's handler, so
 * the list work in CollectHandler runs on that handler's thread rather than inside onReceive.
 */
package com.syrilin.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.syrilin.util.Logger;

final class CollectReceiver extends BroadcastReceiver {
	
	CollectReceiver(final CollectionFragment fragment) {
		collectFragment = fragment;
	}
	
	final CollectionFragment collectFragment;

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		Logger.log("StrValue:" + intent.getAction());
			// Actions are compared exactly, so an action matching none of the four sends nothing,
			// and each match obtains its own Message from the handler.
			if (intent.getAction().equals("cancel_delete0")) {
				Logger.log("shoudao:1");
				Message msg = collectFragment.handler.obtainMessage();
				msg.what = 1;
				collectFragment.handler.sendMessage(msg);
			}
			if (intent.getAction().equals("ll_select_all0")) {
				Message msg = collectFragment.handler.obtainMessage();
				msg.what = 2;
				collectFragment.handler.sendMessage(msg);
				Logger.log("MessageReceived:1");
			}
			if (intent.getAction().equals("ll_cancel_select_all0")) {
				Message msg = collectFragment.handler.obtainMessage();
				msg.what = 3;
				collectFragment.handler.sendMessage(msg);
				Logger.log("MessageReceived:2");
			}
			if (intent.getAction().equals("ll_delete0")) {
				Message msg = collectFragment.handler.obtainMessage();
				msg.what = 4;
				collectFragment.handler.sendMessage(msg);
				Logger.log("MessageReceived:3");
			}
	}
}
