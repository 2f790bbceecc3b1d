/*
 * Wraps one preferences file of string values. putValue commits synchronously, so the value is on
 * disk when it returns and getValue reads it back at once.
 */
package com.syrilin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在SharedPreferences("share_data")中的字符串值，未保存时为""
 */
public class ShareData {
	private SharedPreferences preferences;

	public ShareData(Context context) {
		preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		return preferences.getString(key, "");
	}

	public void putValue(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
