/*
 * Two static helpers: one encodes a Bitmap to PNG bytes in memory, the other loads the bundled raw
 * resource R.raw.data as a single UTF-8 string.
 */
package net.zalrodor.zenvivel.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import net.zalrodor.zenvivel.R;

public class DataUtils {

    private DataUtils() {
    }

    /**
     * Bitmap压缩为png格式的byte[]
     */
    public static byte[] toPngBytes(Bitmap bitmap,
                                    boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression must come before any recycle, because a recycled bitmap can no longer be
        // compressed.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // When needRecycle is true the caller must not touch the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        
        byte[] result = output.toByteArray();
        try {
            output.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        
        return result;
    }

    public static String readRawData() {
        String data = "";
        try {
            InputStream inputStream = AppResources.getResources2().openRawResource(R.raw.data);
            InputStreamReader inputStreamReader = null;
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line terminators and nothing adds them back, so a file with lines
            // "ab" and "cd" becomes "abcd".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            inputStreamReader.close();
            reader.close();
            data = sb.toString();
            // The whole file content is written to the info log on every successful read.
            Log.i("TAG", sb.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns "" if the charset is unsupported or reading fails.
        return data;
    }

}
