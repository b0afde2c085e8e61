package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.net.EventReporter;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The older screens' JSON client: common parameters, the session in the path, replies as text.
 */
public class MyOkhttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MyOkhttpUtils INSTANCE = new MyOkhttpUtils();

    public static MyOkhttpUtils getInstance() {
        return INSTANCE;
    }

    /** A reply as text, or the error that ended the request. */
    /** A reply read (Gson) as the type the caller names. */
    public abstract static class EjyRequestCallBack<T> {
        public abstract void onError(Exception e);

        public abstract void onResponse(T response);

        /** A reply whose code is not 200. */
        public void onGetErrorCode(int errorCode, String msg) {
        }

        /** A reply that can't be read as the type. */
        public void onException() {
        }
    }

    public abstract static class StringCallBack {
        public abstract void onError(Exception e);

        public abstract void onResponse(String response);

        public void onException() {
        }
    }

    /** Signs out: clears the stored session and opens the login page. */
    public static void loginOut(Context context) {
        EventReporter.Companion.onDestroy(context);
    }

    public void okHttpGetAnalytics(Map<String, String> params) {
        EventReporter.Companion.getEventReporter().sendBuriedPoint(new HashMap<>(params));
    }

    /** The caller's parameters with the common ones (user, car type, version, location) added. */
    public Map<String, String> getCommonParams(Map<String, String> params, Context context) {
        return net.zalrodor.zenvivel.net.ApiClient.INSTANCE.buildCommonParams(new HashMap<>(params));
    }

    private static String sessionKey(Context context) {
        return (String) SpUtils.get(context, "session_key", "");
    }

    private String host() {
        return ServerConfig.getInstance().getBaseUrl();
    }

    public void getAndParams(Context context, Map<String, String> params, String url, StringCallBack callBack) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : getCommonParams(params, context).entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        OkHttpUtils.get().url(builder.build().toString()).build().execute(new Forwarder(callBack));
    }

    public void postAndParams(Context context, Map<String, String> params, String url, StringCallBack callBack) {
        String json = new Gson().toJson(getCommonParams(params, context));
        OkHttpUtils.postString().url(url).mediaType(JSON).content(json).build().execute(new Forwarder(callBack));
    }

    /** POST to {host}{path}{session}/{time}. */
    public void postRequest(Context context, String path, Map<String, String> params, StringCallBack callBack) {
        postAndParams(context, params, host() + path + sessionKey(context) + "/" + System.currentTimeMillis(), callBack);
    }

    /** POST to {host}{path}{session}. */
    public void postRequestNoTimeStamp(Context context, String path, Map<String, String> params, StringCallBack callBack) {
        postAndParams(context, params, host() + path + sessionKey(context), callBack);
    }

    /** GET {host}{path}{session}/{value}/.../{time}. */
    public void getRequest(Context context, String path, List<String> values, StringCallBack callBack) {
        StringBuilder url = new StringBuilder(host() + path + sessionKey(context));
        for (String value : values) {
            url.append('/').append(value);
        }
        url.append('/').append(System.currentTimeMillis());
        OkHttpUtils.get().url(url.toString()).build().execute(new Forwarder(callBack));
    }

    /** POST (JSON, common parameters added) to {host}{path}{session}/{time}, the reply read as type. */
    public <T> void postRequestTObj(Context context, String path, Map<String, ?> params, final Class<T> type, final EjyRequestCallBack<T> callBack) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        postRequest(context, path, values, new StringCallBack() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(String response) {
                int code = ApiClient.codeOf(response);
                if (code != 200) {
                    callBack.onGetErrorCode(code, ApiClient.msgOf(response));
                    return;
                }
                T bean;
                try {
                    bean = new Gson().fromJson(response, type);
                } catch (RuntimeException e) {
                    callBack.onException();
                    return;
                }
                callBack.onResponse(bean);
            }
        });
    }

    /** POST to {host}{path}/{session}. */
    public void postRequestNoTimeStampSessionKey(Context context, String path, Map<String, String> params, StringCallBack callBack) {
        postAndParams(context, params, host() + path + "/" + sessionKey(context), callBack);
    }

    /** A collect event: channel number, whether a new user, and one free value (e.g. a distance). */
    public void collectClickEvent6(Context context, String channelNo, String isNewUser, String param3) {
        EventReporter.Companion.getEventReporter().sendCollectEvent(channelNo, "", "", "", isNewUser, "", param3);
    }

    /** A collect event: channel number and its filter source. */
    public void collectClickEvent4(Context context, String channelNo, String filterSource) {
        EventReporter.Companion.getEventReporter().sendCollectEvent(channelNo, filterSource, "", "", "", "", "");
    }

    private static class Forwarder extends StringCallback {
        private final StringCallBack callBack;

        Forwarder(StringCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            callBack.onError(e);
        }

        @Override
        public void onResponse(String response, int id) {
            callBack.onResponse(response);
        }
    }
}
