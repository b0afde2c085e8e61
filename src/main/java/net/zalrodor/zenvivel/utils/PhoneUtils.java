/*
 * Cleans and checks Chinese mobile numbers. normalize removes a single leading dial prefix, spaces
 * and dashes. isValidPhone applies a rule of 11 digits starting with 1 to the cleaned text.
 * isPhoneLike accepts that shape or any short text. Both patterns are compiled lazily into static
 * fields on first use, and phonePattern is shared by both checks.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zalrodor.zenvivel.config.ServerConfig2;
import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

public class PhoneUtils {
    private PhoneUtils() {
    }

    static Pattern phonePrefixPattern;

    // 去除电话中的 +86 等前缀，空格，以及 -
    public static String normalize(String phone) {
        if (phone == null) {
            return null;
        }
        if (phonePrefixPattern == null) {
            phonePrefixPattern = Pattern.compile("^(\\+86|17951|12593|17911|17910).*");
        }
        Matcher matcher = phonePrefixPattern.matcher(phone);
        if (matcher.matches()) {
            // Since matches() confirmed that one of these prefixes starts the string, replaceFirst
            // removes exactly that leading prefix. Example: "+86 100-0000-0000" becomes "
            // 100-0000-0000", and then "10000000000" after the spaces and dashes are removed.
            phone = phone.replaceFirst("\\+86|17951|12593|17911|17910", "");
        }
        phone = phone.replace(" ", "");
        phone = phone.replace("-", "");
        return phone;
    }

    static Pattern phonePattern;

    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return false;

        phone = normalize(phone);
        if (phonePattern == null) {
            if (ServerConfig2.getEnvironment() == 0) {
                phonePattern = Pattern.compile("^1\\d{10}");
            } else {
                phonePattern = Pattern.compile("^1\\d{10}");
            }
        }
        Matcher matcher = phonePattern.matcher(phone);
        // matches() requires the whole string to fit, so the number must be exactly 11 digits
        // starting with 1.
        return matcher.matches();
    }

    /**
     * Unlike isValidPhone, this check neither normalizes nor checks for empty input.
     */
    public static boolean isPhoneLike(String phone) {
        if (phonePattern == null) {
            phonePattern = Pattern.compile("^1\\d{10}");
        }
        Matcher matcher = phonePattern.matcher(phone);
        if (!matcher.matches()) {
            // Text that is not a full number is still accepted when it is shorter than 7 chars.
            // Example: "138" gives true, and "12345678" gives false.
            return phone.length() < 7;
        } else {
            return matcher.matches();
        }
    }

    /**
     * Reply code 666 (the account signed in on another device): shows msg in a dialog that back
     * cannot close; its one button clears the session and opens login.
     */
    public static void toLogout(Context context, String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(context, true);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setOnPositiveBtnClickListener(v -> {
            dialog.dismiss();
            EventReporter.clearSessionAndLogin(context);
        });
        dialog.show();
    }
}
