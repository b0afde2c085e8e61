package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.LruCache;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Network images as Bitmaps, kept in a memory cache. Off the main thread getBitmap downloads and
 * returns the image; on the main thread it returns the cached image, or null while a download
 * starts in the background for the next call.
 */
public class ImageLoader {
    private static ImageLoader instance;

    private final Context context;
    private final LruCache<String, Bitmap> cache = new LruCache<>(20);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public Bitmap getBitmap(String url) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executor.execute(() -> download(url));
            return null;
        }
        return download(url);
    }

    private Bitmap download(String url) {
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
            cache.put(url, bitmap);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
