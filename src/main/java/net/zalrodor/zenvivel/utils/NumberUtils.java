/*
 * Returns the sign of a float or double as -1, 0 or 1 by comparing its decimal text, parsed as a
 * BigDecimal, with zero.
 */
package net.zalrodor.zenvivel.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtils {

    private NumberUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int signum(float num){
        final String value=String.valueOf(num);
        if(TextUtils.isEmpty(value)) return -1;
        // Example: -2.5f gives "-2.5" and so -1, and -0.0 gives 0; NaN or infinity produce text
        // BigDecimal cannot parse, so NumberFormatException is thrown.
        final BigDecimal bigDecimal=new BigDecimal(value);
        return bigDecimal.compareTo(new BigDecimal("0"));
    }

    public static int signum(double num){
        final String value=String.valueOf(num);
        if(TextUtils.isEmpty(value)) return -1;
        final BigDecimal bigDecimal=new BigDecimal(value);
        return bigDecimal.compareTo(new BigDecimal("0"));
    }

}
