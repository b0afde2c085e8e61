/*
 * Returns the sign of a float or double as -1, 0 or 1 by converting it to its decimal string and
 * comparing a BigDecimal with zero.
 */
package net.zalrodor.zenvivel.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class CompareUtil {
    private CompareUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int CompareToFloat(float cmpFloat){
        String  stringFloat = String.valueOf(cmpFloat);
        if (TextUtils.isEmpty(stringFloat)){
            return -1;
        }
        // For example, -0.0f becomes "-0.0" and compares equal to zero, giving 0. NaN or infinite
        // values make the BigDecimal constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(stringFloat);
        return bd.compareTo(BigDecimal.ZERO);

    }
    public static int CompareToDouble(double cmpDouble){
        String  stringFloat = String.valueOf(cmpDouble);
        if (TextUtils.isEmpty(stringFloat)){
            return -1;
        }
        BigDecimal bd = new BigDecimal(stringFloat);
        return bd.compareTo(BigDecimal.ZERO);

    }
}
