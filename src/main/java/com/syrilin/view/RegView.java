/*
 * Two-step phone registration driven by next. It checks the phone number, and while needSendCode
 * is true it reveals the code row and runs RegFetchTask on a new thread. Otherwise it runs
 * RegVerifyTask with the entered code. The password and code rows start hidden, and the agreement
 * link opens Web_View with AGREEMENT_URL.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrilin.R;
import com.syrilin.util.ApkInstaller;
import com.syrilin.util.AppConfig;

public class RegView extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_reg);
		phoneEdit = (EditText) findViewById(R.id.et_usertel);
		passwordEdit = (EditText) findViewById(R.id.et_userpwd);
		validEdit = (EditText) findViewById(R.id.edit_reg_valid);

		submitText = (TextView) findViewById(R.id.text_reg_submit);
		secretLayout = (RelativeLayout) findViewById(R.id.re_secret);
		validLayout = (RelativeLayout) findViewById(R.id.re_valid);

		secretLayout.setVisibility(View.GONE);
		validLayout.setVisibility(View.GONE);
	}

	public void backView(View v) {
		// Finishes without setting a result itself, so with no result set earlier the caller gets
		// RESULT_CANCELED.
		this.finish();
	}

	public void agreeView(View v) {
		startActivity(new Intent(this, Web_View.class).putExtra("url", AppConfig.AGREEMENT_URL));
	}

	public void next(View v) {
		String phoneNumber = phoneEdit.getText().toString().trim();
		String vaild = validEdit.getText().toString().trim();
		// An invalid number only shows the toast: nothing is sent and needSendCode is unchanged.
		if (!ApkInstaller.isValidPhone(phoneNumber)) {
			Toast toast = Toast.makeText(this, "请输入正确手机号码哟..",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 10);

			toast.show();
		} else if (needSendCode) {
			validLayout.setVisibility(View.VISIBLE);
			new Thread(new RegFetchTask(RegView.this, phoneNumber)).start();
		} else {
			// In the verify step, an empty code does nothing and shows no message.
			if (!TextUtils.isEmpty(vaild)) {
				new Thread(new RegVerifyTask(RegView.this, phoneNumber, vaild))
						.start();
			}
		}
	}

	EditText phoneEdit;
	EditText passwordEdit;
	TextView submitText;
	boolean needSendCode = true;
	RelativeLayout validLayout;
	RelativeLayout secretLayout;
	EditText validEdit;
	String pendingCode = "";

}
