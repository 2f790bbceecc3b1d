/*
 * Turns the history broadcasts into messages for HistoryFragment's handler, so the work is queued
 * rather than done inside onReceive. The codes are: cancel_delete1 is 1, ll_select_all1 is 2,
 * ll_cancel_select_all1 is 3, ll_delete1 is 4 and pagenow1 is 5.
 */
package com.syrilin.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.syrilin.util.Logger;

final class HistoryReceiver
        extends BroadcastReceiver {
    final HistoryFragment fragment;

    HistoryReceiver(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        // The registered filter delivers only these five actions, so getAction is not null here;
        // the checks are separate ifs, but only one can match a given action.
        Logger.log("StrValue:" + intent.getAction());
        if (intent.getAction().equals("cancel_delete1")) {// 取消删除响应
            Logger.log("shoudao:1");
            // obtainMessage takes a pooled Message whose target is already the fragment's handler.
            Message msg1 = fragment.handler.obtainMessage();
            msg1.what = 1;
            fragment.handler.sendMessage(msg1);
        }
        if (intent.getAction().equals("ll_select_all1")) {// 全选响应
            Message msg2 = fragment.handler.obtainMessage();
            msg2.what = 2;
            fragment.handler.sendMessage(msg2);
            Logger.log("MessageReceived:1");
        }
        if (intent.getAction().equals("ll_cancel_select_all1")) {// 全不选响应
            Message msg3 = fragment.handler.obtainMessage();
            msg3.what = 3;
            fragment.handler.sendMessage(msg3);
            Logger.log("MessageReceived:2");
        }

        if (intent.getAction().equals("ll_delete1")) {// 删除响应
            Message msg4 = fragment.handler.obtainMessage();
            msg4.what = 4;
            fragment.handler.sendMessage(msg4);
            Logger.log("MessageReceived:2");
        }
        if (intent.getAction().equals("pagenow1")) {// 当前界面响应
            Message msg5 = fragment.handler.obtainMessage();
            msg5.what = 5;
            fragment.handler.sendMessage(msg5);
            Logger.log("MessageReceived:5");
        }
    }
}
