/*
 * Posts regView.registerUrl through dopostform, keeps the reply in response, and hands this task
 * to a RegisterResponseTask on the UI thread.
 */
package com.syrilin.view;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.Logger;

final class RegisterRequestTask
        implements
        Runnable {
    String response;
    final PhoneRegView regView;

    RegisterRequestTask(PhoneRegView regView) {
        super();
        this.regView = regView;
    }

    public final void run() {
        response = LoadDataFromServer.dopostform(regView.registerUrl);
        // 日志中隐藏密码
        Logger.log("urlvalue:" + String.valueOf(regView.registerUrl).replaceAll("password=[^&]*", "password=***"));
        regView.runOnUiThread(new RegisterResponseTask(this));
    }
}
