/*
 * Limits an edit box by weighted length: a character below 128 counts 1 and any other character
 * counts 2, so maxLength equals the number of ASCII characters allowed. filter first weighs the
 * existing text and rejects all input once that weight reaches the limit. Otherwise it keeps the
 * leading part of the new input that fits. Two static helpers count the ASCII and non-ASCII
 * characters in a string.
 */
package net.zalrodor.zenvivel.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 限制编辑框输入字数,一个汉字为1个长度,一个英文字母为0.5个长度
 */
public class EnZhLengthInputFilter implements InputFilter {

    int maxLength;//最大的输入长度

    /**
     * @param maxLength 最大的输入长度
     */
    public EnZhLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //先去计算当前的长度是多少,一个非ASCII字符代表2个长度,ASCII字符算一个长度
        int destCount = 0;
        // The loop stops once the weight passes maxLength, because the exact total is no longer
        // needed.
        for (int i = 0; destCount <= maxLength && i < dest.length(); i++) {
            char c = dest.charAt(i);
            if (c < 128) {
                destCount += 1;
            } else {
                destCount += 2;
            }
        }

        // Returning the empty string throws away the whole insertion.
        if (destCount >= maxLength) {
            return "";
        }

        //超出最大的长度进行裁剪

        //判断需要输入的字符是一个中文算2
        int needEnd;
        // 判断加入本次需要输入的字是否超过了最大长度,超过了进行截取
        for (needEnd = 0; destCount < maxLength && needEnd < source.length(); needEnd++) {
            char k = source.charAt(needEnd);
            if (k < 128) {
                destCount += 1;
            } else {
                destCount += 2;
            }
        }
        /**
         * 返回的是需要输入的字中进行截取到超过最大长度之前的所有字
         */
        return source.subSequence(0, needEnd);
    }

    /**
     * 计算当前字符串中的英文(ASCII)字符个数
     */
    public static int checkEnNum(String charSequence) {
        int checkEnNum = 0;
        if (TextUtils.isEmpty(charSequence)) {
            return checkEnNum;
        }
        for (int i = 0; i < charSequence.length(); i++) {
            if (charSequence.charAt(i) < 128) {    //判断是否是ASCII字符
                checkEnNum++;    //英文的累加
            }
        }
        return checkEnNum;
    }

    /**
     * 计算当前字符串中的汉字个数
     */
    public static int checkCnNum(String charSequence) {
        int checkEnNum = 0;
        if (TextUtils.isEmpty(charSequence)) {
            return checkEnNum;
        }
        // Every non-ASCII character is counted here, not only Chinese ones.
        checkEnNum = charSequence.length() - checkEnNum(charSequence);
        return checkEnNum;
    }

}
