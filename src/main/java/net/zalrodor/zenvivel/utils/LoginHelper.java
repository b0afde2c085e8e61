/*
 * Holds one Activity to switch to the main or login screen, finishing that Activity after each
 * start, and to test the phone number stored in AppPreferences against a pattern. getInstance
 * builds a new helper on every call and overwrites the static reference, so the returned helper
 * always holds the Activity just passed.
 */
package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zalrodor.zenvivel.ktactivity.KLoginActivity;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;

public class LoginHelper {

    private final static String TAG="LoginUtils";

    private Activity activity;



    private static LoginHelper instance;

    /**
     * 跳转到登录页面
     */
    private void startLoginActivity() {
        // finish() after startActivity removes the calling screen, so the user does not come back
        // to it from the next one.
        Intent intent = new Intent(activity, KLoginActivity.class);
        activity.startActivity(intent);
        Log.i(TAG,"结束LoadAc");
        activity.finish();
    }

    private void startMainActivity() {
        Intent intent = new Intent(activity, KMainActivity.class);
        activity.startActivity(intent);

        activity.finish();
    }

    public Activity getActivity() {
        return activity;
    }

    private LoginHelper(Activity activity) {
        this.activity = activity;
    }


    public boolean isPhoneNumberValid() {
        AppPreferences preferences = AppPreferences.getInstance(activity);
        String phone = preferences.getStringOrNull("phone");
        // A missing phone entry fails without running the pattern.
        if (phone == null) return false;
        phone = phone.trim();
        String rule = "1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}";
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(phone);
        // find() accepts a match anywhere in the string, so "13812345678" passes via the first
        // alternative, and any value containing a run of seven or eight digits passes via the
        // second.
        boolean isMatch = matcher.find();
        Log.i(TAG,"判断电话号码是否规则");
        return isMatch;
    }

    public void goToMain() {
        startMainActivity();
    }

    public static LoginHelper getInstance(@NonNull Activity activity) {
        instance=new LoginHelper(activity);
        return instance;
    }
}
