/*
 * Collects a feedback message and a contact detail and posts them together with the stored
 * username. An empty message is rejected with a centered toast before any request is built. The
 * two input rows get listeners built from this activity.
 */
package com.syrilin.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.a.a.a_2;
import com.syrilin.R;

public class FeedBackView extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_feedback);
		
		contentEdit=(EditText) findViewById(R.id.et_content);
		contactEdit=(EditText) findViewById(R.id.et_contact_method);
		inputTextLayout=(LinearLayout) findViewById(R.id.ll_input_text);
		qqLayout=(LinearLayout) findViewById(R.id.ll_input_QQ);
		
		inputTextLayout.setOnClickListener(new FeedBackSoftInputShowListener(this));
		qqLayout.setOnClickListener(new FeedBackSoftInputToggleListener(this));
	}
	public void backView(View v) {
		onBackPressed();
	}

	public void submit(View v) {

		// Appending "" turns the Editable into a String. Whitespace-only text is not empty and
		// passes this check.
		String str = contentEdit.getText() + "";

		if (str.equals("")) {
			Toast toast = Toast.makeText(this.context, "请填写您的建议！",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 10);

			toast.show();
		} else {
			a_2 finalHttp = new a_2();
			
			com.a.a.c.f ajaxParams = new com.a.a.c.f();
			String name = shareData.getValue("username");
			String content = contentEdit.getText().toString();
			String contact = contactEdit.getText().toString();
			
			// The username comes from shareData under "username". The three parameters go out with
			// the POST method constant, the URL and a FeedBackResponseHandler bound to this
			// activity.
			ajaxParams.a("username", name);
			ajaxParams.a("content", content);
			ajaxParams.a("contact", contact);
			
			String url = "http://203.0.113.10:8080/comic/mytest/Feedback";
			finalHttp.a(com.a.a.c.b.d.POST, url, ajaxParams, new FeedBackResponseHandler(this));
		}
	}
	
	/**
	 * Package-private, so other classes in com.syrilin.view can read these fields directly.
	 */
	EditText contentEdit;
	EditText contactEdit;
	private LinearLayout inputTextLayout;
	private LinearLayout qqLayout;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
