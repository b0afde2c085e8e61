/*
 * Limits typed text by a weighted length: a char below 0x80 counts 1 and any other char counts 2.
 * filter first weighs the whole current text, blocks the insertion if that already reaches
 * maxLength, and otherwise keeps the longest prefix of source that still fits. countAscii and
 * countNonAscii are static helpers that use the same 0x80 split.
 */
package net.zalrodor.zenvivel.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class ByteLengthFilter implements InputFilter {
    int maxLength;

    public ByteLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public static int countNonAscii(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        return value.length() - countAscii(value);
    }

    public static int countAscii(String value) {
        if (TextUtils.isEmpty(value)) return 0;

        int res = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) < 0x80) {
                res++;
            }
        }
        return res;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dindex = 0;
        int len = 0;
        // The loop stops as soon as len passes maxLength, so long text is not fully scanned; any
        // len of maxLength or more blocks the input below.
        while (len <= maxLength && dindex < dest.length()) {
            char c = dest.charAt(dindex++);
            if (c < 0x80) {
                len = len + 1;
            } else {
                // 非ASCII字符算长度为2
                len = len + 2;
            }
        }
        if (len >= maxLength) {
            return "";
        }

        int sindex = 0;
        // Example: maxLength 10, dest "abcdefgh" (8) and source "x中". 'x' brings len to 9, and '中'
        // would bring it to 11, which is more than 10, so only "x" is returned.
        while (len < maxLength && sindex < source.length()) {
            char c = source.charAt(sindex);
            if (c < 0x80) {
                len = len + 1;
            } else {
                len = len + 2;
            }
            if (len > maxLength) {
                break;
            }
            sindex++;
        }
        return source.subSequence(0, sindex);
    }


}
