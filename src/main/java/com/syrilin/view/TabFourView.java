/*
 * Account tab that rebuilds its layout on every resume. With no stored username it shows the login
 * form and wires the login and register entries. Otherwise it broadcasts "chang_history_view" and
 * shows the signed-in menu, with listeners for settings, consume records, orders, feedback, charge
 * and about. onCreate sets no content, so nothing appears until onResume.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.util.Logger;

/**
 * 第四各模块 未登录登录 已经登录显示详情
 * */
public class TabFourView extends BaseActivity{
	EditText countEdit;
	EditText passwordEdit;
	private LinearLayout chargeLayout;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	String loginUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The check runs in onResume rather than onCreate, so a username stored or cleared while
		// the user was away takes effect on return.
		if(TextUtils.isEmpty(shareData.getValue("username"))){
			setContentView(R.layout.login_layout);
			findViewById(R.id.rl_fast_register);
			TextView regEntryText=(TextView) findViewById(R.id.tv_fast_register);
			countEdit=(EditText) findViewById(R.id.et_count);
			passwordEdit=(EditText) findViewById(R.id.et_password);
			LinearLayout loginLayout=(LinearLayout) findViewById(R.id.lt_login);
			loginLayout.setOnClickListener(new LoginClickListener(this));
			regEntryText.setOnClickListener(new PhoneRegEntryListener(this));
		}else {
			// The broadcast is sent on every signed-in resume, so receivers for this action get
			// one each time the user returns to this tab.
			Intent intent = new Intent();  
			intent.setAction("chang_history_view");  
			sendBroadcast(intent); 
			setContentView(R.layout.view_after_login);
			RelativeLayout rlSet=(RelativeLayout) findViewById(R.id.rl_set);
			RelativeLayout rlConsumerRecord=(RelativeLayout) findViewById(R.id.rl_consume_record);
			LinearLayout llOrder=(LinearLayout) findViewById(R.id.image_order);
			LinearLayout llFeedBack=(LinearLayout) findViewById(R.id.ll_problem_back);
			chargeLayout=(LinearLayout) findViewById(R.id.ll_image_charge);
			LinearLayout aboutLayout=(LinearLayout) findViewById(R.id.ll_about_us);
			llOrder.setOnClickListener(new OrderEntryListener(this));
			rlConsumerRecord.setOnClickListener(new ConsumeRecordEntryListener(this));
			rlSet.setOnClickListener(new SetMenuEntryListener(this));
			llFeedBack.setOnClickListener(new FeedBackEntryListener(this));
			chargeLayout.setOnClickListener(new PhoneChargeEntryListener(this));
			aboutLayout.setOnClickListener(new AboutUsEntryListener(this));
		}
		Logger.log("loguid:"+shareData.getValue("username"));
	}
}
