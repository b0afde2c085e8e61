/*
 * Answers login-state questions from AppPreferences using two different stored values: the
 * "is_login" integer flag for isLoggedIn and the user id for checkLoginOrRedirect.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.Intent;

import net.zalrodor.zenvivel.ktactivity.KLoginActivity;

public class LoginStateUtils {

    private LoginStateUtils() {

    }


    public static boolean isLoggedIn(Context context) {

        String isLogin = "is_login";

        return new AppPreferences(context).getInt(isLogin) != 0;
    }

    public static boolean checkLoginOrRedirect(Context context) {
        boolean isLogin = true;

        // A negative user id counts as logged out and opens the login screen with the "out" extra;
        // zero or above returns true.
        if (new AppPreferences(context).getUserId() < 0) {
            isLogin = false;
            Intent intent = new Intent(context, KLoginActivity.class);
            intent.putExtra("login_from_falg", "out");
            context.startActivity(intent);
        }
        return isLogin;
    }
}
