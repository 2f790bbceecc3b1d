/*
 * Login button handler: reads the trimmed account and password, stores in tabFourView.loginUrl a
 * login URL with both values URI-encoded as query parameters, and starts LoginRequestTask on a new
 * thread to send it.
 */
package com.syrilin.view;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/*用户登陆的监听器*/
class LoginClickListener implements OnClickListener
{
	final TabFourView tabFourView;
	
	LoginClickListener(TabFourView tfv)
	{
		tabFourView = tfv;
	}
	
	public void onClick(View v) 
	{		
		String accountloginName = tabFourView.countEdit.getText().toString().trim();//获取帐号字符串
		String accountPassword = tabFourView.passwordEdit.getText().toString().trim();//获取密码字符串
		tabFourView.loginUrl = "http://203.0.113.10:8080/comic/mytest/Customer?username=" + Uri.encode(accountloginName) + "&password=" + Uri.encode(accountPassword);//得到请求链接
		new Thread(new LoginRequestTask(this)).start();	
	}
}
