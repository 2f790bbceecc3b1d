/*
 * Constants only: endpoint addresses built on one server root, preference key names, and activity
 * request and result codes. Several names share one value, such as the three image bases, so
 * changing BASE_URL moves them all.
 */
package com.syrilin.util;

/**
 * 服务器地址、保存的键名和请求码
 */
public class AppConfig {
	private static final String SERVER = "http://203.0.113.10:8080/";
	public static final String BOOK_LIST_URL = SERVER + "comic/mytest/Booklist";
	public static final String BASE_URL = SERVER + "comic/images/";
	public static final String imageBaseUrl = BASE_URL;
	public static final String COVER_BASE_URL = BASE_URL;
	public static final String RECOMMEND_BASE_URL = BASE_URL;
	/**
	 * Ends with "?", so callers append query parameters directly.
	 */
	public static final String apiUrl = SERVER + "comic/mytest/Chapter?";
	public static final String collectUrl = SERVER + "service/mytest/Collect?";
	/**
	 * SEND_CODE_URL and USER_QUERY_PREFIX end at "=", so the mobile number or openid is appended
	 * as the parameter value.
	 */
	public static final String SEND_CODE_URL = SERVER + "comic/mytest/SendCode?mobile=";
	public static final String VERIFY_CODE_URL = SERVER + "comic/mytest/VerifyCode";
	public static final String REGISTER_URL = SERVER + "comic/mytest/WxRegister";
	public static final String USER_QUERY_PREFIX = SERVER + "comic/mytest/WxUser?openid=";
	public static final String VERSION_URL = SERVER + "comic/mytest/Version";
	public static final String APK_URL = SERVER + "comic/apk/";
	public static final String AGREEMENT_URL = SERVER + "comic/agreement.html";

	public static final String THEME_KEY = "theme";
	public static final String THEME_NIGHT = "night";
	public static final String storedKey = "stored";
	public static final String CURRENT_TAB_KEY = "current_tab";
	public static final String KEY_UID = "uid";
	public static final String KEY_NICK = "nick";
	public static final String KEY_HEAD = "head";
	/**
	 * Also the filename prefix that UpdateChecker.findDownloadedName looks for in the Download
	 * folder.
	 */
	public static final String KEY_SERVER_UID = "server_uid";
	public static final String KEY_SERVER_NICK = "server_nick";
	public static final String KEY_SERVER_GENDER = "server_gender";
	public static final String KEY_DOWNLOADED_VERSION = "downloaded_version";
	/**
	 * Written by UpdateCheckTask when the server reports a newer version.
	 */
	public static final String KEY_NEW_VERSION = "new_version";

	public static final int REQUEST_REG = 1;
	public static final int RESULT_LOGIN = 2;
	public static final int RESULT_REGISTERED = 3;

	// 微信登录的替身值，不是真实凭据
	public static final String APP_ID = "wx_standin_app_id";
	public static final String APP_SECRET = "standin_secret";
}
