/*
 * Stand-in for the WeChat SDK's sign-in response (obfuscated name d): result code and auth code, read
 * from the Bundle under this stand-in's own keys. A null Bundle throws.
 */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class d {

	public static final String KEY_ERR_CODE = "_wxapi_errcode";
	public static final String KEY_CODE = "_wxapi_code";

	/** Result code, 0 = granted. */
	public int a;
	/** Auth code. */
	public String e;

	public d(Bundle bundle) {
		a = bundle.getInt(KEY_ERR_CODE);
		e = bundle.getString(KEY_CODE);
	}
}
