/*
 * UI-thread handler for the login reply: parses response as JSON and branches on its result field.
 * "1" stores sms and username through UpdateChecker.saveLoginInfo and calls tabFourView.onResume
 * to redraw the tab; "0" clears only the password and toasts a wrong-password message; any other
 * value clears both fields and toasts a login failure.
 */
package com.syrilin.view;

import android.view.Gravity;
import android.widget.Toast;

import com.syrilin.update.UpdateChecker;
import com.syrilin.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/*登陆结果处理*/
class LoginResultTask implements Runnable
{
	final LoginRequestTask loginTask;
	
	LoginResultTask(LoginRequestTask lrt)
	{
		loginTask = lrt;
	}
	
	public void run() 
	{
		try 
		{
			// Text that is not a JSON object, or a missing field below, throws JSONException and
			// ends in the catch toast.
			JSONObject jsontest = new JSONObject(loginTask.response);
			String result = jsontest.getString("result");
			
			if (result.equals("1")) 
			{
				//登陆成功，更新uid
				String username = jsontest.getString("username");
				String sms = jsontest.getString("sms");
				jsontest.getString("money");
				UpdateChecker.getInstance().saveLoginInfo(loginTask.clickListener.tabFourView.shareData, sms, username);
				Logger.debug("updateUid.sucess...");
				loginTask.clickListener.tabFourView.onResume();
				
			} else if (result.equals("0")) 
			{
				Logger.debug("username0:");
				loginTask.clickListener.tabFourView.passwordEdit.setText("");	
				Toast logToast = Toast.makeText(loginTask.clickListener.tabFourView, "密码错误，请重新输入", Toast.LENGTH_SHORT);
				logToast.setGravity(Gravity.CENTER, 0, 10);
				logToast.show();
				
			} else 
			{
				// For example result "2" ends up here.
				Logger.debug("result:" + result);
				loginTask.clickListener.tabFourView.passwordEdit.setText("");
				loginTask.clickListener.tabFourView.countEdit.setText("");	
				Toast logToast = Toast.makeText(loginTask.clickListener.tabFourView, "登录失败！", Toast.LENGTH_SHORT);
				logToast.setGravity(Gravity.CENTER, 0, 10);
				logToast.show();
				
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			Toast.makeText(loginTask.clickListener.tabFourView, "登录失败！", Toast.LENGTH_SHORT).show();
		}	
	}
}
