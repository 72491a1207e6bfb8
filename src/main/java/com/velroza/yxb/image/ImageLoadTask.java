/*
 * Acts as the loader's listener for one display request. Once a bitmap arrives, it looks up the
 * downloaded file in the disk cache on a background thread. Back on the main thread, it shows the
 * file as an animated GIF when it parses as one and otherwise the bitmap, but only if the view
 * still exists and still carries the same URI in its tag. All four loading callbacks are also
 * forwarded to an optional wrapped listener.
 */
package com.velroza.yxb.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifIOException;

/**
 * Description: 图片加载完成后，若缓存文件是GIF则以动图显示，否则显示位图
 */
public class ImageLoadTask extends AsyncTask<Object, Void, Object[]> implements ImageLoadingListener {

    /**
     * Held weakly so that a pending task doesn't keep a destroyed view alive; applyResult drops
     * the result once the reference is cleared.
     */
    private WeakReference<ImageView> viewRef;
    private ImageLoadingListener listener;
    /**
     * Set in onLoadingComplete before execute. It is compared against the view's tag so that
     * results for a view rebound to another URI are ignored.
     */
    private String uri;

    @Override
    protected Object[] doInBackground(Object[] p1) {
        Object[] params = decodeImage(p1);
        return params;
    }

    @Override
    protected void onPostExecute(Object[] result) {
        applyResult(result);
    }


    public ImageLoadTask(ImageView view ,ImageLoadingListener listener){
        viewRef = new  WeakReference<>(view);
        this.listener = listener;
    }

    /**
     * params[0] is the URI and params[1] the loaded bitmap. Nothing is decoded here: the result
     * pairs the cached file, null when it is not on disk, with that bitmap.
     */
    protected Object[] decodeImage(Object... params) {
        File file = DiskCacheUtils.findInCache((String)params[0], ImageLoader.getInstance().getDiskCache());
        return new Object[]{file, params[1]};

    }

    /**
     * Runs on the main thread. Nothing happens if the view was collected or has since been bound to
     * another URI, or if either the cached file or the bitmap is missing.
     */
    protected void applyResult(Object[] params) {
        if (params == null || params.length==0){
            return ;
        }
        ImageView view = viewRef.get();
        if (view == null || (uri != null && !uri.equals(view.getTag()))) {
            return;
        }
        File file = (File) params[0];
        Bitmap bitmap = (Bitmap) params[1];
        // With no cached file or no bitmap, the view keeps what the loader already displayed.
        if (file != null && bitmap != null) {
            try {
                // Any failure to read the file as a GIF, including a file in another format, falls
                // back to the bitmap the loader decoded.
                GifDrawable drawable = new GifDrawable(file);
                view.setImageDrawable(drawable);
            }
            catch (GifIOException e) {
                view.setImageBitmap(bitmap);
            }
            catch (IOException e) {
                view.setImageBitmap(bitmap);
            }
            catch (NoSuchMethodError e) {
                view.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onLoadingStarted(String s, View v) {
        if(listener!=null){
            listener.onLoadingStarted(s,v);
        }
    }

    @Override
    public void onLoadingFailed(String s, View v, FailReason b) {
        if(listener!=null){
            listener.onLoadingFailed(s,v,b);
        }
    }

    @Override
    public void onLoadingComplete(String s, View v, Bitmap b) {
        // Since execute may run only once per task, this callback must fire at most once per
        // ImageLoadTask. The wrapped listener is called before the GIF check has finished.
        this.uri = s;
        this.execute(s,b);
        if(listener!=null){
            listener.onLoadingComplete(s,v,b);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View v) {
        if(listener!=null){
            listener.onLoadingCancelled(s,v);
        }
    }
}
