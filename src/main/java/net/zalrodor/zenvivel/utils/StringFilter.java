/*
 * Reports whether a string has any character outside letters, digits, whitespace, CJK ideographs,
 * punctuation, printable ASCII and curly quotes.
 */
package net.zalrodor.zenvivel.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFilter {

    //判断是否含有特殊字符 true表示包含特殊字符
    public static boolean hasSpecialChar(String str) {
        String regEx = "^[A-Za-z\\d\\s\\u4E00-\\u9FA5\\p{P}\\x21-\\x7e\u2018\u2019\u201c\u201d]{0,}$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // An empty string matches the pattern, so it yields false.
        return !m.matches();
    }
}
