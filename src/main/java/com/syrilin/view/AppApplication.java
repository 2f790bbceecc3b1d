/*
 * Process-wide string map held by the Application; values are lost when the process ends, and
 * getValue returns null for unset keys.
 */
package com.syrilin.view;

import android.app.Application;

import java.util.HashMap;

/**
 * 应用对象，保存进程内共享的值（如当前标签）
 */
public class AppApplication extends Application {
	private HashMap<String, String> values = new HashMap<String, String>();

	public String getValue(String key) {
		return values.get(key);
	}

	public void setValue(String key, String value) {
		values.put(key, value);
	}
}
