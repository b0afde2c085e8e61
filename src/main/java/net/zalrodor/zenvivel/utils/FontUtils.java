/*
 * Builds styled text in which the first occurrence of a substring gets an absolute text size. When
 * a font asset path is given, that substring also gets a typeface loaded from assets. The rest of
 * the string stays unstyled.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import net.zalrodor.zenvivel.myview.CustomTypefaceSpan;

/**
 * 修改字体
 */
public class FontUtils {
    /**
     * Font Utils do not support the requirement of instantiation
     */
    private FontUtils() {
        // Throwing here blocks any instance, even one made through reflection, so only the static
        // method is usable.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 设置指定字符字体效果
     */
    public static SpannableStringBuilder setFontType(Context context, String fontPath, float textSize, String alltext, String type){
        SpannableStringBuilder ssb = new SpannableStringBuilder(alltext);
        if(!TextUtils.isEmpty(fontPath)){
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            // Span bounds come from indexOf, so only the first match of type is styled. type must
            // occur in alltext, because an index of -1 makes setSpan throw.
            ssb.setSpan(new CustomTypefaceSpan(alltext, typeface),
                    alltext.indexOf(type), alltext.indexOf(type)+type.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // textSize is cast to int, and the one-argument AbsoluteSizeSpan constructor reads that
        // value as pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int)textSize);
        ssb.setSpan(ass, alltext.indexOf(type), alltext.indexOf(type)+type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

}
