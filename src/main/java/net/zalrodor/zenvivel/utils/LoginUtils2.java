/*
 * Static versions of the login helpers that take a Context on each call instead of holding an
 * activity. isFormatPhone and load2Main behave like the instance versions. load2Login does not
 * finish the caller, and it may hand off to the activity's one-key authentication.
 */
package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.regex.Pattern;

import net.zalrodor.zenvivel.base.BaseActivity;
import net.zalrodor.zenvivel.ktactivity.KLoginActivity;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;

public class LoginUtils2 {

    private final static String TAG = "LoginUtils2";

    private LoginUtils2() {
    }


    /**
     * 代码验证电话号码是否规则
     */
    public static boolean isFormatPhone(Context context) {
        final Config config = Config.getInstance(context);
        final String phone = config.getString("phone").trim();
        final Pattern pattern = Pattern.compile("1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}");
        final boolean b = pattern.matcher(phone).find();
        Log.i(TAG, "判断电话号码是否规则");
        return b;
    }

    /**
     * 跳转main ac
     */
    public static void load2Main(Context context) {
        Intent intent = new Intent(context, KMainActivity.class);
        // The cast needs context to be an Activity; a plain Context throws ClassCastException.
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * 跳转到登录页面
     */
    public static void load2Login(Context context, int fromFlag) {
        // context must be a BaseActivity. When one-key auth is on, it requests a token with
        // fromFlag instead of opening the login screen, and the caller stays open in both
        // branches.
        if (((BaseActivity) context).isOneKeyAuth()) {
            ((BaseActivity) context).requestLoginToken(fromFlag);
        } else {
            Intent intent = new Intent(context, KLoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到登录或者Main ac
     */
    public static void load2LoginOrMain(Context context) {
        // Always goes to the main screen; no login state is checked.
        load2Main(context);
    }
}
