package net.zalrodor.zenvivel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.NoSuchAlgorithmException;

/**
 * Network pictures of the older screens, kept on the SD card under a name made from their URL.
 */
public class ImageUtil {

    private static final File CACHE_DIR = new File(Environment.getExternalStorageDirectory(), "fenlera/imagecache");

    /** The copy of url saved on the SD card, or null when none was saved. */
    public Bitmap getImage(String url) {
        File file = cacheFile(url);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * The picture at url: the saved copy, else downloaded and saved. Shown in view when one is
     * given; null when it can't be had.
     */
    public Bitmap getImage(String url, ImageView view) {
        Bitmap bitmap = getImage(url);
        if (bitmap == null) {
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                saveBmpToSd(bitmap, url);
            }
        }
        if (bitmap != null && view != null) {
            view.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    /** Saves bitmap as the SD-card copy of url. */
    public void saveBmpToSd(Bitmap bitmap, String url) {
        File file = cacheFile(url);
        if (!CACHE_DIR.exists() && !CACHE_DIR.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File cacheFile(String url) {
        try {
            return new File(CACHE_DIR, HashUtils.md5(url));
        } catch (NoSuchAlgorithmException e) {
            return new File(CACHE_DIR, Integer.toHexString(url.hashCode()));
        }
    }
}
