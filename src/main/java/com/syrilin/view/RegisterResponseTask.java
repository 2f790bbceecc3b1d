/*
 * Handles the registration reply on the UI thread by branching on the JSON result field: 1 saves
 * the login info and closes the screen, 0 reports an existing user, and anything else reports
 * failure.
 */
package com.syrilin.view;

import android.view.Gravity;
import android.widget.Toast;

import com.syrilin.update.UpdateChecker;
import com.syrilin.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResponseTask
        implements
        Runnable {
    final RegisterRequestTask task;

    RegisterResponseTask(RegisterRequestTask requesttask) {
        super();
        task = requesttask;
    }

    public final void run() {
        try {
            // A reply that is not JSON, or that lacks result, username or sms, throws
            // JSONException and ends at the generic failure toast without clearing any fields.
            JSONObject jobj = new JSONObject(task.response);
            String result = jobj.getString("result");
            if (result.equals("1")) {
                // 服务器响应为====>注册成功
                String username = jobj.getString("username");
                String sms_captcha = jobj.getString("sms");

                // 保存登录信息
                UpdateChecker.saveLoginInfo(task.regView.shareData, sms_captcha, username);
                Logger.log("updateUid.sucess...");

                // 关闭注册界面
                task.regView.finish();
            } else if (result.equals("0")) {
                Logger.log("****result.equals0******");
                // Only the phone field is cleared here, leaving the passwords in place for a retry
                // with another number.
                task.regView.phoneEdit.setText("");
                // 服务器响应为====>用户已经存在
                Toast toast = Toast.makeText(task.regView, "用户已经存在!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.show();
            } else {
                task.regView.passwordEdit.setText("");
                task.regView.repasswordEdit.setText("");
                // 服务器响应为====>注册不成功
                Toast toast = Toast.makeText(task.regView, "没注册成功，亲，再试下吧！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(task.regView, "没注册成功，亲，再试下吧！", Toast.LENGTH_SHORT).show();
        }
    }
}
