/*
 * Static check that the whole string matches the pattern, since String.matches anchors it at both
 * ends.
 */
package com.syrilin.util;

public class ApkInstaller {

	/**
	 * 11位以1开头的手机号
	 */
	public static boolean isValidPhone(String phone) {
		return phone.matches("1\\d{10}");
	}
}
