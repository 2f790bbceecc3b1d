/*
 * Shows the outcome of a FeedBackView submission as centred toasts. The overload taking
 * com.a.a.b.b shows a network failure message. The overload taking com.a.a.c.h reads that object's
 * field a; if it contains "1", it clears both inputs and finishes FeedBackView, otherwise it shows
 * a retry message.
 */
package com.syrilin.view;

import android.view.Gravity;
import android.widget.Toast;

import com.syrilin.util.Logger;

final class FeedBackResponseHandler extends com.a.a.c.a.d {

	final FeedBackView feedBackView;

	FeedBackResponseHandler(FeedBackView feedBackView) {
		super();
		this.feedBackView = feedBackView;
	}

	@Override
	public final void a(com.a.a.b.b e) {

		Toast toast = Toast.makeText(feedBackView.context, "反馈失败！请检查您的网络状况后再次提交",
				Toast.LENGTH_SHORT);
		// Centres the toast, 10 pixels below centre.
		toast.setGravity(Gravity.CENTER, 0, 10);
		toast.show();

	}

	@Override
	public final void a(com.a.a.c.h strValue) {
		String str = strValue.a;
		Logger.log("str:" + str);

		// Any string containing the character "1" counts as success, for example "1" or "10".
		if (str.contains("1")) {
			Toast toast = Toast.makeText(feedBackView.context, "反馈成功，感谢您的宝贵意见！",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 10);
			toast.show();
			feedBackView.contentEdit.setText("");
			feedBackView.contactEdit.setText("");
			// Finishing closes the feedback screen after the inputs are cleared.
			feedBackView.finish();

		} else {
			Toast toast = Toast.makeText(feedBackView.context, "反馈失败！请再次尝试", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 10);
			toast.show();
		}

	}
}
