/*
 * Decodes one image on its own thread. run asks the loader for a bitmap sampled to the stored
 * width and height, sends it to the handler as the obj of a plain Message, and then passes it to
 * loader.putInMemory under its URL.
 */
package com.brarerio.android.colleague.data;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/*使用后台线程进行图片相关操作*/
class BitmapLoadThread extends Thread {
    
    private final int width;
    private final int height;
    final BitmapLoader loader;
    private final String url;
    private final Handler handler;
    
    BitmapLoadThread(BitmapLoader loader, String url, int width,int height , Handler handler) {
        this.loader = loader;
        this.url = url;
        this.width = width;
        this.height = height;
        this.handler = handler;
    }

    @Override
    public void run(){
            Bitmap bitmap = loader.decodeSampledFile(url, width, height);//解压生成bitmap对象
            //把bitmap对象交给handler所在的线程处理
            Message msg =new Message();
            msg.obj = bitmap;
            handler.sendMessage(msg);
            // This runs after the message is sent, so the handler's thread may see the bitmap
            // before it is stored.
            loader.putInMemory(url, bitmap);
    }
    

}
