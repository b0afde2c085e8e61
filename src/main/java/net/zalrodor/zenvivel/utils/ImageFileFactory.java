/*
 * Hands out fresh .png File paths with unique names under temp/crop and temp/icon on external
 * storage. The constructor creates both folders, but only when storage is mounted. Otherwise both
 * folders stay null, and the new-file methods return a File with a null parent and an empty name.
 */
package net.zalrodor.zenvivel.utils;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

public class ImageFileFactory {
    private File cropDir;
    private File iconDir;

    public ImageFileFactory() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // A child path with a leading slash still resolves under the storage root, because
            // File joins the parent and child paths.
            cropDir = new File(externalStorageDirectory, "/temp" + "/crop");

            if (!cropDir.exists()) {
                // mkdirs also creates the temp folder if it is missing.
                cropDir.mkdirs();
            }

             iconDir = new File(externalStorageDirectory, "/temp" + "/icon");
            if (!iconDir.exists()) {
                iconDir.mkdirs();
            }
        }

    }

    public File newCropFile() {
        String fileName = "";
        if (cropDir != null) {
            // A random UUID makes name clashes between calls practically impossible. Only the path
            // is built; no file is created on disk.
            fileName = UUID.randomUUID().toString() + ".png";
        }

        return new File(cropDir, fileName);
    }

    public File newIconFile() {
        String fileName = "";
        if (iconDir != null) {
            fileName = UUID.randomUUID().toString() + ".png";
        }

        return new File(iconDir, fileName);
    }
}
