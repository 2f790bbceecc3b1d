package com.syrilin.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.syrilin.stub.ServerBase;
import com.syrilin.update.UpdateChecker;
import com.syrilin.util.AppConfig;
import com.syrilin.util.ShareData;
import com.tencent.mm.sdk.openapi.d;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** WXEntryActivity's login branches and its server half (UserRegisterTask, ServerUserQueryTask). */
public class WeChatTest extends ServerBase {

	private static WXEntryActivity start(Intent intent) {
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	@Test
	public void loginEndsInFailureBranch() {
		WXEntryActivity granted = start(new Intent().putExtra(d.KEY_ERR_CODE, 0).putExtra(d.KEY_CODE, "auth-te"));
		assertEquals("auth-te", granted.authCode);
		// WeChat's OAuth server can't be reached: no nickname, the activity finishes.
		assertTrue(waitFor(granted::isFinishing));
		assertEquals("", new ShareData(granted).getValue(AppConfig.KEY_NICK));

		assertTrue(start(new Intent()).isFinishing());
		// cancelled or denied: nothing to wait for, the activity closes
		assertTrue(start(new Intent().putExtra(d.KEY_ERR_CODE, -2)).isFinishing());
	}

	@Test
	public void registersAndQueriesUserAtServer() {
		WXEntryActivity wx = start(new Intent().putExtra(d.KEY_ERR_CODE, -2));
		wx.uploadUserInfo("{\"uid\":\"wxu-te\",\"wx\":\"openid-te\",\"nick\":\"微信友\",\"gender\":\"1\",\"head\":\"h.png\"}");
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		assertTrue(waitFor(() -> new File(download, AppConfig.KEY_SERVER_GENDER + "1").exists()));
		assertEquals("微信友", server.wxUsers.get("openid-te").get("nick"));
		ShareData data = new ShareData(wx);
		assertEquals("wxu-te", data.getValue(AppConfig.KEY_SERVER_UID));
		assertEquals("微信友", data.getValue(AppConfig.KEY_SERVER_NICK));
		assertEquals("1", data.getValue(AppConfig.KEY_SERVER_GENDER));
		data.putValue(AppConfig.KEY_SERVER_UID, "");
		assertEquals("wxu-te", UpdateChecker.getInstance().findDownloadedName(data));
		// queried by openid, the server's uid is stored
		wx.queryUser(AppConfig.USER_QUERY_PREFIX + "openid-te");
		assertTrue(waitFor(() -> "wxu-te".equals(data.getValue(AppConfig.KEY_SERVER_UID))));

		// An unknown openid: the stand-in answers {}, the missing uid is logged, nothing crashes.
		wx.queryUser(AppConfig.USER_QUERY_PREFIX + "openid-none");
		assertTrue(waitFor(() -> ShadowLog.getLogsForTag("syrilin").stream()
				.anyMatch(l -> l.type == Log.ERROR && l.msg.contains("No value for uid"))));
	}
}
