package net.zalrodor.zenvivel.utils;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录: turns the code WeChat hands back after SendAuth into the user's unionid, nickname and
 * head image. Two background steps: the code for an access token and openid (StringLoadTask),
 * then those for the user info (UserInfoLoadTask). Either step failing calls onFailure.
 */
public class WeChatLogin {

    private static final String API_BASE = "https://api.weixin.qq.com/sns/";
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    LoginCallback callback;

    public interface LoginCallback {
        void onSuccess(String unionId, String nickName, String headImgUrl);

        void onFailure();
    }

    public void login(String code, LoginCallback callback) {
        this.callback = callback;
        new StringLoadTask(this).execute(code);
    }

    String requestAccessToken(String code) throws IOException {
        return get(API_BASE + "oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code");
    }

    void onTokenResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            new UserInfoLoadTask(this).execute(json.getString("access_token"), json.getString("openid"));
        } catch (JSONException e) {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    String requestUserInfo(String accessToken, String openId) {
        try {
            return get(API_BASE + "userinfo?access_token=" + accessToken + "&openid=" + openId);
        } catch (IOException e) {
            return null;
        }
    }

    void onUserInfoResponse(String response) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            callback.onSuccess(json.getString("unionid"), json.optString("nickname"), json.optString("headimgurl"));
        } catch (JSONException e) {
            callback.onFailure();
        }
    }

    /** The thumbnail bytes of a WeChat share message. */
    public static byte[] toPngBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    private static String get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        }
    }
}
