/*
 * Image-loader callback for AllChapterView's chapter downloads. It posts message 1 to the view's
 * handler whenever a load starts, saves chapter info for each finished image whose URI does not
 * mention cover, and posts message 2 once downloadedCount equals the chapter list size. Failed
 * loads also advance downloadedCount here, so message 2 can still arrive when some images fail.
 */
package com.syrilin.view;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.syrilin.util.Logger;

/*下载监听器*/
class ChapterImageLoadListener implements ImageLoadingListener 
{
	final AllChapterView chapterView;

	ChapterImageLoadListener(AllChapterView atv)
	{
		chapterView = atv;
	}
	
	public void onLoadingCancelled(String imageUri, View view)
	{
		Logger.debug("onLoadingFailed" + imageUri);
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{			
		//加载成功
		Logger.debug("onLoadingComplete" + imageUri);
		if(!imageUri.contains("cover"))
		{
			int start = imageUri.lastIndexOf(".");
			int end = imageUri.lastIndexOf("/");
			// The chapter name is the text between the last slash and the last dot, e.g.
			// .../book/ch5.jpg gives ch5.
			String chapter_downoad = imageUri.substring(end + 1, start);	
			Logger.debug("chapter_downoad:" + chapter_downoad);
			Logger.debug("chapter_imageUri:" + imageUri);
			if(!chapter_downoad.equals("cover"))
			{
				chapterView.saveChapter(imageUri, chapter_downoad);//保存章节信息
			}
		}
		// 全部章节下载完成后通知界面
		if(chapterView.downloadedCount == chapterView.chapterList.size())
		{
			Message httpMessage = chapterView.handler.obtainMessage();
			httpMessage.what = 2;
			chapterView.handler.sendMessage(httpMessage);
		}
	}
	
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
		//下载失败也计数，全部结束后同样关闭加载框
		chapterView.downloadedCount++;
		if(chapterView.downloadedCount == chapterView.chapterList.size())
		{
			chapterView.handler.sendEmptyMessage(2);
		}
	}
	
	public void onLoadingStarted(String imageUri, View view)
	{
		// Sent for every load start, not only the first one.
		Message httpMessage = chapterView.handler.obtainMessage();
		httpMessage.what = 1;
		chapterView.handler.sendMessage(httpMessage);
		Logger.debug("Message1");
	}
}
