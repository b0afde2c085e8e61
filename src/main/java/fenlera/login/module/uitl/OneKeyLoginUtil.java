package fenlera.login.module.uitl;

import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

import fenlera.common.module.lication.ApplicationProvider;
import fenlera.login.export.router.LoginServiceUtil;
import fenlera.uikit.module.component.ComponentResultJson;

/**
 * 本机号码一键登录（运营商认证）。
 * initOneKeyLogin 预取号，结果写入 sdkAvailable；不可用时调用方走短信登录页。
 * configLoginTokenPort 取登录 token 并交给 "/login/service" 登录。
 */
public final class OneKeyLoginUtil {

    /**
     * 预取号超时（秒）
     */
    private static final int PRE_LOGIN_TIMEOUT = 5;

    /**
     * 取 token 超时（毫秒）
     */
    private static final int TOKEN_TIMEOUT = 5000;

    /**
     * 本机认证是否可用：Kotlin 调用方既读字段 sdkAvailable，也调 getSdkAvailable()。
     */
    public static boolean sdkAvailable = false;

    private static PhoneNumberAuthHelper authHelper;

    private OneKeyLoginUtil() {
    }

    public static boolean getSdkAvailable() {
        return sdkAvailable;
    }

    private static Context context() {
        return ApplicationProvider.Companion.getAppContext();
    }

    private static final TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String result) {
            // 形如 JSON 对象的结果是授权页状态，不是登录 token
            if (result == null || (result.startsWith("{") && result.endsWith("}"))) {
                return;
            }
            exitPage();
            LoginServiceUtil.Companion.login(context(), result, event -> {
                // 一键登录失败时回到短信登录页
                if (new ComponentResultJson(event, 0, 0, null, null).getCode() != 200) {
                    LoginServiceUtil.Companion.navigateLoginPage();
                }
            });
        }

        @Override
        public void onTokenFailed(String result) {
            // 取 token 失败：关闭授权页，本机认证视为不可用，走短信登录
            exitPage();
            sdkAvailable = false;
            LoginServiceUtil.Companion.navigateLoginPage();
        }
    };

    private static final PreLoginResultListener preLoginListener = new PreLoginResultListener() {
        @Override
        public void onTokenSuccess(String vendor) {
            sdkAvailable = true;
        }

        @Override
        public void onTokenFailed(String vendor, String result) {
            sdkAvailable = false;
        }
    };

    /**
     * 初始化并预取号，检查本机号码认证是否可用
     */
    public static void initOneKeyLogin() {
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(context(), tokenListener);
        }
        authHelper.preLogin(PRE_LOGIN_TIMEOUT, preLoginListener);
    }

    /**
     * 拉起授权页获取登录 token
     */
    public static void configLoginTokenPort() {
        if (authHelper == null) {
            initOneKeyLogin();
        }
        authHelper.getLoginToken(TOKEN_TIMEOUT);
    }

    /**
     * 关闭授权页
     */
    public static void exitPage() {
        if (authHelper != null) {
            authHelper.quitAuthActivity();
        }
    }
}
