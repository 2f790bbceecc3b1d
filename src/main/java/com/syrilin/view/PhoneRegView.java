/*
 * Sign-up screen with phone, password and repeated-password fields. The register button's
 * RegisterClickListener is built from this activity, and Register runs a RegisterRequestTask. The
 * back and go-to-login actions both just close this screen.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syrilin.R;

public class PhoneRegView extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_phone_register);
		
		phoneEdit=(EditText) findViewById(R.id.et_phone_number);
		passwordEdit=(EditText) findViewById(R.id.et_password);
		repasswordEdit=(EditText) findViewById(R.id.et_repassword);
		registerButton=(Button) findViewById(R.id.bt_register);
		
		registerButton.setOnClickListener(new RegisterClickListener(this));
	}

	// 在后台线程中执行注册
	void Register() {
		// Each call starts a new thread, so repeated calls can run several tasks at the same time.
		new Thread(new RegisterRequestTask(this)).start();
	}

	public void backView(View v) {
		onBackPressed();
	}

	public void goLogin(View v) {
		onBackPressed();
	}
	
	/**
	 * Package-private, so other classes in this package can read the entered text and registerUrl.
	 */
	EditText phoneEdit;
	EditText passwordEdit;
	EditText repasswordEdit;
	private Button registerButton;
	String registerUrl;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
