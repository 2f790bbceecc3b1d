/*
 * Full-screen reader that shows one page image taken from the "url" extra. A PageTurnCallback
 * receives the scroll view's touch callbacks, and a ReadImageLoadListener bound to this activity
 * is given each image request. Because loadImage and imageUrl are package-visible, other classes
 * in the package can change the URL and load again.
 */
package com.syrilin.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.syrilin.R;
import com.syrilin.common.MyScrollView;
import com.syrilin.util.Logger;

public class ReadView extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //先hide掉状态栏  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// requestWindowFeature only works before setContentView, which is why the window is set up
		// above this line.
		this.setContentView(R.layout.read_view_layout);
		
		imageView=(ImageView) this.findViewById(R.id.imageView);
		scrollView=(MyScrollView) this.findViewById(R.id.scroll_read);
		loadingImage=(ImageView) findViewById(R.id.imageview_load);
		// The loading view's drawable must be an AnimationDrawable in the layout, or this cast
		// fails.
		loadingAnimation=(AnimationDrawable) loadingImage.getDrawable();
		
		Intent intent=this.getIntent();
		imageUrl=intent.getStringExtra("url");
		bookId=intent.getStringExtra("id");
		
		scrollView.setCallbackTouch(new PageTurnCallback(this));
		
		loadImage();

	}
	
	final void loadImage(){
		Logger.log("ReadViewurl:"+imageUrl);
		// Every request first hides the scroll view, which stays hidden until something makes it
		// visible again.
		scrollView.setVisibility(View.GONE);
		imageLoader.displayImage(imageUrl, imageView,displayOptions, new ReadImageLoadListener(this));
	}

	private ImageView imageView;
	MyScrollView scrollView;
	ImageView loadingImage;
	AnimationDrawable loadingAnimation;
	String imageUrl="";
	String bookId;

	
}
