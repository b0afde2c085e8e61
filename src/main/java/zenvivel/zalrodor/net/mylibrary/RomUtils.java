/*
 * Detects vendor ROMs. Most checks run the getprop shell command for a system property and treat a
 * non-empty first output line as a match. isHuawei instead inspects Build.MANUFACTURER. Nothing is
 * cached, so each check call starts a new process.
 */
package zenvivel.zalrodor.net.mylibrary;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first line is read; if the command prints nothing, readLine returns null,
            // which the callers treat as no match.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // A failed exec or read returns null, which TextUtils.isEmpty treats as empty, so the
            // check reports false.
            return null;
        } finally {
            // This second close is harmless, because closing an already closed BufferedReader has
            // no effect.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {}
            }
        }
        return line;
    }

    public static boolean isXiaomi() {
        return !TextUtils.isEmpty(getSystemProperty(""));
    }

    public static boolean isColorOs() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
    }

    public static boolean isFuntouchOs() {
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER;
        // A null or empty manufacturer string counts as not Huawei.
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        return manufacturer.contains("");
    }
}
