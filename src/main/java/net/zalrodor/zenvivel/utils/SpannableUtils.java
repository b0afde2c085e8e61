/*
 * Builds a SpannableStringBuilder in which the first occurrence of one substring gets an optional
 * font loaded from assets and an absolute text size. The rest of the string keeps its default
 * style.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import net.zalrodor.zenvivel.myview.CustomTypefaceSpan;

public class SpannableUtils {
    /**
     * 禁止实例化
     */
    private SpannableUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * 局部字体和字号的设置
     *
     * @param context              上下文
     * @param fontName             指定要设置的字体
     * @param size                 指定要设置的字号，注意改尺寸应该是根据DisplayMetrics的scaledDensity转换后得到的
     * @param wholeStr             整个字符串的值
     * @param specifiedChangeValue 指定的需要改变字体和字号的字符串
     */
    public static SpannableStringBuilder applyFontAndSize(Context context, String fontName,
                                                          float size, String wholeStr, String specifiedChangeValue) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(wholeStr);

        if (!TextUtils.isEmpty(fontName)) {
            // 根据assets下的字体文件名称生成一个Typeface对象
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            // The span covers indexOf(specifiedChangeValue) through that index plus its length.
            // Example: "Total 12.50" with "12.50" covers 6 to 11. If the substring is absent,
            // indexOf returns -1 and setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(new CustomTypefaceSpan(wholeStr, typeface),
                    wholeStr.indexOf(specifiedChangeValue),
                    wholeStr.indexOf(specifiedChangeValue) + specifiedChangeValue.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // size is truncated to int, so 18.7 becomes 18. A single-argument AbsoluteSizeSpan treats
        // it as pixels, so callers must pass a size already scaled to pixels.
        spannableString.setSpan(new AbsoluteSizeSpan((int) size), wholeStr.indexOf(specifiedChangeValue),
                wholeStr.indexOf(specifiedChangeValue) + specifiedChangeValue.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
