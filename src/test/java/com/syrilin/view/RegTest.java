/*
 * Tests SMS registration and the agreement page. LoginView starts RegView for a result as soon as
 * it is set up, and that intent is fed into a new RegView. The phone number is checked (ten digits
 * are rejected, a padded eleven-digit number is accepted), a code is requested, and the server
 * keeps it per phone. A wrong code is cleared with a toast; the right code finishes with
 * RESULT_REGISTERED and stores the server's uid and a nickname built from it. The second test
 * follows the agreement link into Web_View and calls its WebView callbacks directly.
 */
package com.syrilin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.stub.ServerBase;
import com.syrilin.util.AppConfig;
import com.syrilin.util.ShareData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** SMS registration (LoginView -> RegView) and the web page (Web_View). */
public class RegTest extends ServerBase {

	@Test
	public void registersByPhoneCode() {
		LoginView login = Robolectric.buildActivity(LoginView.class).setup().get();
		// LoginView launches registration during setup, before any click.
		IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(AppConfig.REQUEST_REG, started.requestCode);
		RegView reg = Robolectric.buildActivity(RegView.class, started.intent).setup().get();

		String phone = "13800138017";
		// This is one digit short of the eleven below, so the number is refused and the code entry
		// stays hidden.
		reg.phoneEdit.setText("1380013801");
		reg.submitText.performClick();
		assertEquals("请输入正确手机号码哟..", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, reg.validLayout.getVisibility());

		// Spaces around an otherwise valid number are accepted, and the code entry appears at
		// once.
		reg.phoneEdit.setText(" " + phone + " ");
		reg.submitText.performClick();
		assertEquals(View.VISIBLE, reg.validLayout.getVisibility());
		// `needSendCode` turns false once the send request completes in the background; only then
		// does the server hold a code for this phone.
		assertTrue(waitFor(() -> !reg.needSendCode));
		String code = server.smsCode(phone);

		// Adding a leading "0" guarantees a wrong code.
		reg.validEdit.setText("0" + code);
		reg.submitText.performClick();
		assertTrue(waitFor(() -> "验证码错误..".equals(ShadowToast.getTextOfLatestToast())));
		// A rejected code clears the field, and the activity stays open for another try.
		assertEquals("", reg.validEdit.getText().toString());
		assertFalse(reg.isFinishing());

		reg.validEdit.setText(code);
		reg.submitText.performClick();
		assertTrue(waitFor(reg::isFinishing));
		assertEquals(AppConfig.RESULT_REGISTERED, shadowOf(reg).getResultCode());
		ShareData data = new ShareData(reg);
		// The server assigns the uid per phone, and the nickname is that uid with a fixed prefix.
		String uid = server.phoneUids.get(phone);
		assertEquals(uid, data.getValue(AppConfig.KEY_UID));
		assertEquals("漫友" + uid, data.getValue(AppConfig.KEY_NICK));
	}

	@Test
	public void agreementLinkLoadsTheServersPageAndErrorPage() {
		RegView reg = Robolectric.buildActivity(RegView.class).setup().get();
		// `agreeView` is called directly, without its view, to follow the agreement link.
		reg.agreeView(null);
		Intent intent = shadowOf(reg).getNextStartedActivity();
		assertEquals(Web_View.class.getName(), intent.getComponent().getClassName());
		Web_View web = Robolectric.buildActivity(Web_View.class, intent).setup().get();
		ShadowWebView shadow = shadowOf(web.webView);
		String url = shadow.getLastLoadedUrl();
		assertEquals(AppConfig.AGREEMENT_URL, url);
		// The loading dialog stays open until the page-finished callback.
		assertTrue(web.loadingDialog.isShowing());

		// Robolectric's WebView loads nothing: the page is fetched from the server and its title handed on.
		Matcher title = Pattern.compile("<title>(.+)</title>").matcher(LoadDataFromServer.doget(url));
		// The first `<title>` of the served page is taken as the title the browser would report.
		assertTrue(title.find());
		shadow.getWebChromeClient().onReceivedTitle(web.webView, title.group(1));
		assertEquals("用户协议", web.titleText.getText().toString());
		// Finishing the page closes the loading dialog.
		shadow.getWebViewClient().onPageFinished(web.webView, url);
		assertFalse(web.loadingDialog.isShowing());
		// The eleven-character title is cut to its first ten characters.
		shadow.getWebChromeClient().onReceivedTitle(web.webView, "一二三四五六七八九十十一");
		assertEquals("一二三四五六七八九十", web.titleText.getText().toString());

		// The dialog is shown again so that the next assertion proves the error callback closes
		// it; -2 is passed as the error code.
		web.loadingDialog.show();
		shadow.getWebViewClient().onReceivedError(web.webView, -2, "net error", url);
		assertFalse(web.loadingDialog.isShowing());
		// The error page is loaded as data, with the failed URL as its base, and holds a link back
		// to that URL for retrying.
		ShadowWebView.LoadDataWithBaseURL page = shadow.getLastLoadDataWithBaseURL();
		assertEquals(url, page.baseUrl);
		assertTrue(page.data.contains("href='" + url + "' >网络失败,点击重连"));
	}
}
