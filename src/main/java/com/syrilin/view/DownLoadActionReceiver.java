/*
 * Turns four broadcast actions into message codes on DownLoadFragment.handler: "cancel_delete2"
 * and "ll_cancel_select_all2" send 1, "ll_select_all2" sends 2, and "ll_delete2" sends 4.
 * onReceive only posts the message, and the list change happens later when
 * DownLoadHandler.handleMessage runs. The fragment registers this receiver in onCreate with a
 * filter for exactly these actions, so getAction() is one of them here.
 */
package com.syrilin.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.syrilin.util.Logger;

final class DownLoadActionReceiver extends BroadcastReceiver {

	final DownLoadFragment fragment;

	DownLoadActionReceiver(DownLoadFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent1) {
		Logger.log("StrValue:" + intent1.getAction());
		if (intent1.getAction().equals("cancel_delete2")) {
			Logger.log("shoudao:1");
			// obtainMessage takes a pooled Message already targeted at this handler, so
			// sendMessage queues it for DownLoadHandler.
			Message msg = fragment.handler.obtainMessage();
			msg.what = 1;
			fragment.handler.sendMessage(msg);

		}
		if (intent1.getAction().equals("ll_select_all2")) {

			Message msg = fragment.handler.obtainMessage();
			msg.what = 2;
			fragment.handler.sendMessage(msg);
			Logger.log("MessageReceived:1");

		}

		// This uses the same code 1 as "cancel_delete2", so leaving select-all and cancelling
		// deletion both reset every book's type to "0".
		if (intent1.getAction().equals("ll_cancel_select_all2")) {
			Message msg = fragment.handler.obtainMessage();
			msg.what = 1;
			fragment.handler.sendMessage(msg);
			Logger.log("MessageReceived:2");
		}
		if (intent1.getAction().equals("ll_delete2")) {
			Message msg = fragment.handler.obtainMessage();
			msg.what = 4;
			fragment.handler.sendMessage(msg);
			Logger.log("MessageReceived:2");
		}
	}

}
