/*
 * Clear-cache button handler: calls SetMenuView.clearCache, sets the size label to the fixed text
 * 0.0KB without measuring again, and shows a centred success toast.
 */
package com.syrilin.view;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class CacheClearListener implements OnClickListener
{
	final SetMenuView menuView;
	
	CacheClearListener(SetMenuView smv)
	{
		menuView = smv;
	}
	
	public void onClick(View v)
	{
		menuView.clearCache(menuView.context);//清除缓存的函数
		menuView.cacheSizeText.setText("0.0KB");//更新缓存大小的显示
		//提示已成功清除缓存
		Toast deToast = Toast.makeText(menuView, "缓存清理成功", Toast.LENGTH_SHORT);
		// Centred, shifted 10 pixels down.
		deToast.setGravity(Gravity.CENTER, 0, 10);
		deToast.show();
	}
}
