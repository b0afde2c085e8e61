/*
 * Reads a distribution channel name from the installed APK by scanning its zip entries for a
 * marker entry under META-INF and keeping the text after the marker prefix.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    private ChannelUtils() {

    }

    /**
     * 获取apk文件中渠道名称
     * 若没有找到META-INF/channel_***则返回""
     */
    public static String getChannel(Context context) {
        // Stays "" when no entry matches or the APK cannot be opened, so the result is never null.
        String channel = "";
        ZipFile zipFile = null;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            String sourceDir = appinfo.sourceDir;
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first matching entry counts; for example "META-INF/channel_abc" yields
                // "abc".
                if (entryName.contains("META-INF/channel_")) {
                    channel = entryName.replaceAll("META-INF/channel_","");
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The archive is closed in finally so the file handle is released on both the found
            // and the failure path.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return channel;
    }
}
