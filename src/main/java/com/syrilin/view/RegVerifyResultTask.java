/*
 * UI-thread handler for RegVerifyTask's reply in regView.pendingCode. A reply containing 10306, or
 * an empty one, clears the code field and toasts an error. Otherwise the JSON under user supplies
 * uid and nick, which are saved to shareData, and the screen returns RESULT_REGISTERED and closes
 * through backView.
 */
package com.syrilin.view;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.syrilin.util.AppConfig;

import org.json.JSONObject;

class RegVerifyResultTask implements Runnable
{
	final RegVerifyTask verifyTask;
	
	RegVerifyResultTask(RegVerifyTask rvrt)
	{
		verifyTask = rvrt;
	}
	
	public void run()
	{
		if (verifyTask.regView.pendingCode.contains("10306") || verifyTask.regView.pendingCode.equals(""))
		{
			verifyTask.regView.validEdit.setText("");
			Toast regToast = Toast.makeText(verifyTask.regView, "验证码错误..", Toast.LENGTH_SHORT);
			regToast.setGravity(Gravity.CENTER, 0, 10);
			regToast.show();
		}
		
		else 
		{
			try
			{
				JSONObject resultJson = new JSONObject(verifyTask.regView.pendingCode);
				JSONObject userJson = new JSONObject(resultJson.getString("user"));
				String uid = userJson.getString("uid");
				String nick = userJson.getString("nick");
				verifyTask.regView.shareData.putValue(AppConfig.KEY_UID, uid + "");
				verifyTask.regView.shareData.putValue(AppConfig.KEY_NICK, nick);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Toast.makeText(verifyTask.regView, "没注册成功，亲，再试下吧！", Toast.LENGTH_SHORT).show();
				// Returning here skips setResult, so a reply that fails to parse never reports a
				// registration.
				return;
			}
			
			Intent value = new Intent();
			verifyTask.regView.setResult(AppConfig.RESULT_REGISTERED, value);
			verifyTask.regView.backView(null);
		}
	}

}
