/*
 * Opens the installed APK as a zip file and returns a channel name taken from the first entry
 * whose path contains "META-INF/channel_". It returns an empty string when no such entry exists or
 * the file cannot be read.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ManifestUtils {
    private ManifestUtils(){}

    /**
     * 获取渠道名称
     */
    public static String getChannel(Context context){
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.contains("META-INF/channel_")) {//渠道文件所在的目录
                    // Removing the prefix leaves the suffix, so the entry "META-INF/channel_store"
                    // yields "store".
                    return entryName.replaceAll("META-INF/channel_", "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the zip on every path, including the early return from
            // inside the loop.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
