package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zalrodor.zenvivel.base.BaseActivity;
import net.zalrodor.zenvivel.ktactivity.KLoginActivity;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;

public class LoginNavigator {
    private static final String TAG = "U";

    private LoginNavigator() {
        //do nothing
    }

    /**
     * 是否有效的手机号，以便登陆
     */
    public static boolean isPhoneNumberValid(Context context) {
        String number = AppPreferences.getInstance(context).getStringOrNull("phone");
        if (number == null) {
            return false;
        }
        number = number.trim();
        // find() accepts a match anywhere in the string. For example, "x12345678y" passes through
        // the 7–8 digit branch.
        String check= "1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}";
        Pattern regex =Pattern.compile(check);
        Matcher matcher =regex.matcher(number);
        boolean isMatched = matcher.find();
        Logger.t(TAG).d("判断电话号码是否规则");
        return isMatched;
    }

    /**
     * 登陆成功，导航到MainActivity
     */
    public static void navigateToMain(Context context) {
        startMainActivity(context);
    }

    /**
     * context must be an Activity. It is finished after starting the main screen so that Back does
     * not return to it.
     */
    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, KMainActivity.class));
        ((Activity)context).finish();
    }

    /**
     * 1. 判断是否已经登录，如果未登录，则启动登录Activity。
     * 2. 如果已经登录，则直接完成操作。
     */
    public static void requireLogin(Context context, int requestCode) {
        //如果已经登录，直接完成操作
        BaseActivity activity = (BaseActivity) context;
        // context must be a BaseActivity. requestCode reaches only onLoggedIn, because the login
        // screen is started with startActivity and not for a result.
        if (LoginStateUtils.isLoggedIn(activity)){
            activity.onLoggedIn(requestCode);
        }else {
            context.startActivity(new Intent(context, KLoginActivity.class));
        }

    }

    /**
     * Opens the login page (one-key login when the screen offers it); fromFlag tells the login
     * where it was asked from.
     */
    public static void navigateToLogin(Context context, int fromFlag) {
        LoginUtils2.load2Login(context, fromFlag);
    }

    /** The names callers use for navigateToLogin; from a context that is no screen (a push
     * receiver) the login page opens in a new task. */
    public static void toLogin(Context context, int fromFlag) {
        if (!(context instanceof BaseActivity)) {
            context.startActivity(new Intent(context, KLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        navigateToLogin(context, fromFlag);
    }

    public static void startLogin(Context context, int fromFlag) {
        navigateToLogin(context, fromFlag);
    }

    /** Leaves the splash or guide screen for the main screen (the activity is finished). */
    public static void navigate(Activity activity) {
        navigateToMain(activity);
    }

    /** Back from the login screen goes to the main screen. */
    public static void navigateBack(Activity activity) {
        navigateToMain(activity);
    }
}
