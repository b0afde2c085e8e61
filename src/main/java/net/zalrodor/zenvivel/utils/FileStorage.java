/*
 * Saves and loads single Serializable objects in caller-named files in the app's private internal
 * storage. Errors are printed and swallowed, so a write never tells the caller it failed and a
 * read shows failure only by returning null.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件存储工具
 *
 */

public class FileStorage {

    private FileStorage() {
    }

    /**
     * write serizable to another file.
     *
     * @param context      context
     * @param object       object
     * @param filePathName filePath
     */
    public static void writeObjectToFile(Context context, Serializable object, String filePathName) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any earlier contents, so the file keeps only the latest
            // object; a null object is written as well.
            fos = context.openFileOutput(filePathName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes fos, which makes the second close below
            // harmless.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Serializable readObjectFromFile(Context c, String filePathName) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = c.openFileInput(filePathName);
            ois = new ObjectInputStream(fis);
            // The return value is fixed here, but the finally block still closes both streams
            // before the caller receives it.
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

}
