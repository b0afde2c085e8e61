package net.zalrodor.zenvivel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before they are shown or uploaded.
 */
public class BitmapCompressor {

    private static final int THUMBNAIL_SIZE = 300;

    private BitmapCompressor() {
    }

    /**
     * Writes the picture at srcPath as a JPEG of the given quality (0-100) to dstPath and returns
     * dstPath; when the picture can't be read or written, no file is left at dstPath.
     */
    public static String compressToFile(String srcPath, String dstPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return dstPath;
        }
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(dstPath)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            written = false;
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
        if (!written) {
            new File(dstPath).delete();
        }
        return dstPath;
    }

    /** The picture at path decoded at about thumbnail size. */
    public static Bitmap loadThumbnail(String path) {
        return ImageUtils.Companion.decodeSampledFile(path, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
    }
}
