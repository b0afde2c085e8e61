/*
 * Per-activity helper for the phone-format check and for navigation. isFormatPhone reads the saved
 * "phone" value from Config and tests it against a phone pattern. The navigation methods start the
 * main or login activity and finish the current one, and load2LoginOrMain always goes to the main
 * screen.
 */
package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.util.Log;

import java.util.regex.Pattern;

import net.zalrodor.zenvivel.ktactivity.KLoginActivity;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;

public class LoginUtils {

    private static LoginUtils loginUtils;
    private Activity context;
    private static final String TAG = "LoginUtils";

    private LoginUtils(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    /**
     * Each call replaces the static instance with a new one bound to the given activity, so the
     * shared field holds the activity from the latest call.
     */
    public static LoginUtils getInstance(@NonNull Activity context) {
        loginUtils = new LoginUtils(context);
        return loginUtils;
    }

    /**
     * 代码验证电话号码是否规则
     */
    public boolean isFormatPhone() {
        Config config = Config.getInstance(context);
        String phone = config.getString("phone").trim();
        // find looks for a match anywhere in the string, so any text containing "1" followed by
        // ten digits passes. The second alternative allows an optional country code, an area code
        // in parentheses and a dash before 7 or 8 digits.
        Pattern pattern = Pattern.compile("1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}");
        boolean b = pattern.matcher(phone).find();
        Log.i(TAG, "判断电话号码是否规则");
        return b;
    }

    /**
     * 跳转main ac
     */
    private void load2Main() {
        Intent intent = new Intent(context, KMainActivity.class);
        context.startActivity(intent);
        // Finishing removes the calling activity, so pressing back on the main screen does not
        // return to it.
        context.finish();
    }

    /**
     * 跳转到登录页面
     */
    private void load2Login() {
        Intent intent = new Intent(context, KLoginActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "结束LoadAc");
        context.finish();
    }

    /**
     * 跳转到登录或者Main ac
     */
    public void load2LoginOrMain() {
        load2Main();
    }
}
