/*
 * Turns reader pages by rewriting the number in the file name at the end of readView.imageUrl and
 * then calling readView.loadImage. Both directions first start the loading animation and hide the
 * scroll view, and taps are ignored.
 */
package com.syrilin.view;

import android.view.View;
import android.widget.Toast;

import com.syrilin.common.CallbackTouch;
import com.syrilin.util.Logger;

final class PageTurnCallback
        implements
        CallbackTouch {

    final ReadView readView;

    PageTurnCallback(ReadView readView) {
        super();
        this.readView = readView;
    }

    @Override
    public final void shouldScrollToNext(View view) {
        
        readView.loadingAnimation.start();
        readView.loadingImage.setVisibility(View.VISIBLE);
        readView.scrollView.setVisibility(View.GONE);

        try{
            String str = readView.imageUrl.substring(
                    readView.imageUrl.lastIndexOf("/")+1, readView.imageUrl.lastIndexOf("."));
            // 编号大于9的书，页码不足两位时补零
            if (Integer.parseInt(str)+1 < 10&&Integer.parseInt(readView.bookId)>9) {
                readView.imageUrl = readView.imageUrl.substring(0, readView.imageUrl.
                        lastIndexOf("/") + 1) + 0 + (Integer.parseInt(str) + 1) + ".jpg";
            } else {
                readView.imageUrl = readView.imageUrl.substring(0, readView.imageUrl.
                        lastIndexOf("/") + 1) + (Integer.parseInt(str) + 1) + ".jpg";
            }
        }catch(Exception e){
            // A name that does not parse is logged, and the unchanged URL is loaded again.
            Logger.logError(e);
        }
        readView.loadImage();
    }

    @Override
    public final void shouldScrollToPrevious(View view) {
        
        // Page 1, or 01, has no previous page, so only a toast is shown and nothing is loaded.
        if (Integer.parseInt(readView.imageUrl.substring(readView.imageUrl.lastIndexOf("/")+1, 
                readView.imageUrl.lastIndexOf("."))) - 1 == 0) {
            // 提示到最前页
            Toast.makeText(readView, "已到最前页", Toast.LENGTH_LONG).show();
        } else {
            readView.loadingAnimation.start();
            readView.loadingImage.setVisibility(View.VISIBLE);
            readView.scrollView.setVisibility(View.GONE);
            
            try{
                String str = readView.imageUrl.substring(
                        readView.imageUrl.lastIndexOf("/")+1, readView.imageUrl.lastIndexOf("."));
                // 编号大于9的书，页码不足两位时补零
                if (Integer.parseInt(str)-1 < 10&&Integer.parseInt(readView.bookId)>9) {
                    readView.imageUrl = readView.imageUrl.substring(0, readView.imageUrl.
                            lastIndexOf("/") + 1) + 0 + (Integer.parseInt(str) - 1) + ".jpg";
                } else {
                    readView.imageUrl = readView.imageUrl.substring(0, readView.imageUrl.
                            lastIndexOf("/") + 1) + (Integer.parseInt(str) - 1) + ".jpg";
                }
            }catch(Exception e){
                Logger.logError(e);
            }
            readView.loadImage();
        }
    }

    @Override
    public final void click(View view) {
    }

}
