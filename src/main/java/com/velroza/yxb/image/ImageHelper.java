/*
 * Wraps the shared Universal Image Loader singleton for the app's image views. The static init
 * builds one global configuration with memory and disk caches, download timeouts and default
 * placeholder options, and instances run it lazily when a display call finds it uninitialized.
 * Every display overload funnels into doDisplayImage, which records the requested URI in the
 * view's tag and skips the request when the view already carries that URI. The buildDisplayOptions
 * overloads produce per-request options. The listener variant wraps the caller's listener in an
 * ImageLoadTask that shows the cached file as an animated GIF when it parses as one.
 */
package com.velroza.yxb.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.velroza.yxb.R;
import com.velroza.yxb.util.StorageHelper;

import java.io.File;
import java.io.IOException;

/**
 * Description: 图片加载工具类
 */
public class ImageHelper {
    private Context context;
    private ImageLoader imageLoader;

    public static boolean isInitialized() {
        return ImageLoader.getInstance().isInited();
    }

    /** Sets image loader configuration.
     */
    public static void init(Context context) {
        // The directory comes from StorageHelper, and the disk cache below is rooted there.
        File cacheDir = new File(StorageHelper.getImageCacheDir());

        // Requests are taken newest-first (LIFO), so the most recently requested images start
        // first. Three worker threads share the queue, and only one decoded size per URI is kept
        // in the memory cache.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(4)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))   // 2Mb for memory cache
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory();
        try {
            // If the cache directory can't be opened, the IOException is only printed and the
            // configuration is built without this disk cache; loading still goes ahead.
            config.diskCache(new LruDiskCache(cacheDir, new HashCodeFileNameGenerator(), 50 * 1024 * 1024));	//50Mb for disk cache
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        config.imageDownloader(new BaseImageDownloader(context,8000,30000));  // 连接超时8秒，读取超时30秒
        // Requests that pass null options, such as displayImage(uri, view), get these defaults:
        // the stock placeholder while loading, for an empty URI and on failure.
        config.defaultDisplayImageOptions(buildDisplayOptions(true, R.drawable.ic_default_img));

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * Options for a normal image: decoded to exactly the target size in RGB_565 (2 bytes per
     * pixel, no alpha), cached in memory and on disk, with the view cleared before each load. When
     * isShowDefaultImage is false no placeholder is set, so the view stays blank while loading and
     * on failure.
     */
    public static DisplayImageOptions buildDisplayOptions(boolean isShowDefaultImage, int defaultImageResId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        if (isShowDefaultImage) {
            builder.showImageOnLoading(defaultImageResId).showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId);
        }
        builder.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565);
        return builder.build();
    }

    /**
     * Same as the resource-id overload, except that the placeholder is a Drawable instance rather
     * than a resource id.
     */
    public static DisplayImageOptions buildDisplayOptions(boolean isShowDefaultImage, Drawable defaultImageResId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        if (isShowDefaultImage) {
            builder.showImageOnLoading(defaultImageResId).showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId);
        }
        builder.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565);
        return builder.build();
    }

    /**
     * Unlike the two overloads above, this decodes in full ARGB_8888 and subsamples by an integer
     * factor. It always sets smallSide as the resource id shown while loading, for an empty URI
     * and on failure.
     */
    public static DisplayImageOptions buildDisplayOptions(int smallSide) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        builder.showImageOnLoading(smallSide).showImageForEmptyUri(smallSide).showImageOnFail(smallSide);
        builder.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true);
        return builder.build();
    }

    /**
     * Keeps the context only so that doDisplayImage can run init lazily.
     */
    public ImageHelper(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Display a image.
     */
    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        this.doDisplayImage(uri, imageView, options, null);
    }

    /**
     * Builds fresh options on each call, with the given resource as the placeholder.
     */
    public void displayImage(String uri, ImageView imageView, int defaultImageResId) {
        DisplayImageOptions options = buildDisplayOptions(true, defaultImageResId);
        this.doDisplayImage(uri, imageView, options, null);
    }

    public void displayImage(String uri, ImageView imageView) {
        this.doDisplayImage(uri, imageView, null, null);
    }

    public void displayImage(String uri, ImageView imageView, boolean isShowDefaultImage) {
        DisplayImageOptions options = buildDisplayOptions(isShowDefaultImage, R.drawable.ic_default_img);
        this.doDisplayImage(uri, imageView, options, null);
    }

    /**
     * 加载显示网络图片，同时对加载后的图片作些处理
     */
    public void displayImageWithOptions(String uri, ImageView imageView, DisplayImageOptions options) {
        this.displayImageWithListener(uri, imageView, options, null);
    }

    /**
     * A new ImageLoadTask is made for each call because an AsyncTask can be executed only once. It
     * forwards every callback to listener, which may be null.
     */
    public void displayImageWithListener(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoadTask utils = new ImageLoadTask(imageView, listener);
        this.doDisplayImage(uri, imageView, options, utils);
    }

    public void doDisplayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener imageLoadListener) {

        if (!isInitialized()) {
            init(this.context);
        }
        // The tag must be null or a String, since it is cast here. It holds the last URI handed to
        // the loader for this view.
        String bindUrl = (String) imageView.getTag();
        // Null and empty URIs are both turned into "" so they match a tag set by an earlier empty
        // request. For example, the first call with null finds tag null and loads, setting the tag
        // to ""; a second call with null is then skipped.
        if (TextUtils.isEmpty(uri)) {
            uri = "";
        }
        // 已绑定同一地址时不重复加载
        if (!uri.equals(bindUrl)) {
            // A matching tag skips the load entirely, so the view keeps whatever it shows now. The
            // tag is updated after the request is handed to the loader, and ImageLoadTask later
            // compares against it.
            this.imageLoader.displayImage(uri, imageView, options, imageLoadListener);
            imageView.setTag(uri);
        }
    }
}
