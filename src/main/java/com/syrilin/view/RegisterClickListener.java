/*
 * Validates the phone registration form on click. When the phone number is valid and both password
 * fields are filled and match, it calls regView.Register(); every other case shows a centered
 * toast.
 */
package com.syrilin.view;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.syrilin.util.ApkInstaller;
import com.syrilin.util.Logger;

final class RegisterClickListener
        implements
        View.OnClickListener {
    final PhoneRegView regView;

    RegisterClickListener(PhoneRegView regView) {
        super();
        this.regView = regView;
    }

    public final void onClick(View view) {
        String phoneNumber_userName = regView.phoneEdit.getText()
                .toString()
                .trim();
        String passWord = regView.passwordEdit.getText()
                .toString()
                .trim();
        String rePassword = regView.repasswordEdit.getText()
                .toString()
                .trim();

        // The URL is stored on the view before validation, with both values passed through
        // Uri.encode so characters such as & or spaces are escaped in the query.
        regView.registerUrl = "http://203.0.113.10:8080/comic/mytest/Logon?username=" + Uri.encode(phoneNumber_userName) + "&password=" + Uri.encode(passWord);
        if (phoneNumber_userName.equals("")) {
            Toast toast = Toast.makeText(regView, "请输入您的手机号！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 10);
            toast.show();
        } else if (!ApkInstaller.isValidPhone(phoneNumber_userName)) {
            Toast toast = Toast.makeText(regView, "请输入正确手机号码哟..", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 10);
            toast.show();
        } else if ((!passWord.equals(rePassword)) && !(passWord.equals("")) && !(rePassword.equals(""))) {
            regView.passwordEdit.setText("");
            regView.repasswordEdit.setText("");
            Toast toast = Toast.makeText(regView, "输入的密码不一致哟", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 10);
            toast.show();
        } else if (!(passWord.equals("")) && !(rePassword.equals(""))
                   && (!passWord.equals("") || !rePassword.endsWith(""))) {
            regView.Register();
            Logger.log("RegisterPhone");
        } else {
            Toast toast = Toast.makeText(regView, "密码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 10);
            toast.show();
        }
    }
}
