// Stand-in for xUtils 2's BitmapUtils: loads the image at a URL on a background thread and shows it in an ImageView.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    /** The last URL asked for each view, so a slow earlier load does not replace a later one. */
    private static final Map<ImageView, String> REQUESTED = new WeakHashMap<>();

    public BitmapUtils(Context context) {
    }

    public void display(final ImageView imageView, final String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        REQUESTED.put(imageView, url);
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                android.util.Log.w("BitmapUtils", "cannot load " + url, e);
            }
            final Bitmap loaded = bitmap;
            if (loaded != null) {
                imageView.post(() -> {
                    if (url.equals(REQUESTED.get(imageView))) {
                        imageView.setImageBitmap(loaded);
                    }
                });
            }
        });
    }
}
