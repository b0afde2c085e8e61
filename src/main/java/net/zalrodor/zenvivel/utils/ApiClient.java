package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.net.EventReporter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The old screens' JSON client on the ServerConfig host: common parameters added to each body,
 * the session and time in the path of session calls, code 666 answered with the re-login dialog.
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public interface StringCallback2 {
        void onError(Exception e);

        void onException();

        void onResponse(String response);
    }

    public interface TypedCallback<T> {
        void onResponse(T response);

        void onError(Exception e);

        void onException();

        void onGetErrorCode(int code, String msg);
    }

    /** One typed session call: what sendRequest started, so it can be answered or cancelled. */
    public static class RequestHolder {
        final ApiClient apiClient;
        final Context context;
        final String path;
        final TypedCallback callback;
        final Class type;
        RequestCall request;

        RequestHolder(ApiClient apiClient, Context context, String path, TypedCallback callback, Class type) {
            this.apiClient = apiClient;
            this.context = context;
            this.path = path;
            this.callback = callback;
            this.type = type;
        }

        public RequestHolder start() {
            request.execute(new RequestStateCallback(this));
            return this;
        }

        public void cancel() {
            new CancelCallTask(this).run();
        }
    }

    /** The caller's parameters with the common ones added (the caller's win). */
    public Map<String, String> buildCommonParams(Map<String, String> params, Context context) {
        return net.zalrodor.zenvivel.net.ApiClient.INSTANCE.buildCommonParams(new HashMap<>(params));
    }

    /** A session path ("/.../v1/") takes the session and time segments; a ".do" path is sent as it is. */
    private String sessionUrl(Context context, String path) {
        if (!path.endsWith("/")) {
            return ServerConfig.getInstance().getBaseUrl() + path;
        }
        return ServerConfig.getInstance().getBaseUrl() + path + SpUtils.get(context, "session_key", "") + "/" + System.currentTimeMillis();
    }

    private RequestCall postJson(Context context, Map<String, String> params, String url) {
        String json = new Gson().toJson(buildCommonParams(params, context));
        return OkHttpUtils.postString().url(url).mediaType(JSON).content(json).build();
    }

    private RequestCall getQuery(Context context, Map<String, String> params, String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : buildCommonParams(params, context).entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return OkHttpUtils.get().url(builder.build().toString()).build();
    }

    /** POST of the parameters (JSON) to a full url. */
    public void post(Context context, Map<String, String> params, String url, StringCallback2 callback) {
        postJson(context, params, url).execute(new ResponseForwarderA(this, callback, context, url));
    }

    /** POST of the parameters (JSON) to a session path. */
    public void post(Context context, String path, Map<String, String> params, StringCallback2 callback) {
        String url = sessionUrl(context, path);
        postJson(context, params, url).execute(new ResponseForwarderB(this, callback, context, url));
    }

    public <T> void post(Context context, String path, Map<String, String> params, Class<T> type, TypedCallback<T> callback) {
        String url = sessionUrl(context, path);
        postJson(context, params, url).execute(new LoggingClassCallback(this, callback, context, url, type));
    }

    public void postWithCallback(Context context, Map<String, String> params, String url, StringCallback2 callback) {
        postJson(context, params, url).execute(new SimpleRequestCallback(this, callback, context, url));
    }

    /** POST of the parameters, form-encoded, to a full url. */
    public void postForm(Context context, Map<String, String> params, String url, StringCallback2 callback) {
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> entry : buildCommonParams(params, context).entrySet()) {
            form.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String body = form.build().getEncodedQuery();
        OkHttpUtils.postString().url(url).mediaType(FORM).content(body == null ? "" : body).build()
                .execute(new ResponseForwarderC(this, callback, context, url));
    }

    /** POST of the parameters (JSON) to a full url. */
    public void request(Context context, Map<String, String> params, String url, StringCallback2 callback) {
        postJson(context, params, url).execute(new ResponseForwarderD(this, callback, context, url));
    }

    /** GET of a session path with the common parameters. */
    public void request(Context context, String path, StringCallback2 callback) {
        String url = sessionUrl(context, path);
        getQuery(context, new HashMap<>(), url).execute(new SimpleRequestCallbackAlt(this, callback, context, url));
    }

    public void requestWithCallback(Context context, String path, StringCallback2 callback) {
        String url = sessionUrl(context, path);
        getQuery(context, new HashMap<>(), url).execute(new LoggingResponseForwarder(this, callback, context, url));
    }

    /** POST to a session path, the reply read as the given type. */
    public <T> void requestTyped(Context context, String path, Map<String, String> params, Class<T> type, TypedCallback<T> callback) {
        String url = sessionUrl(context, path);
        postJson(context, params, url).execute(new ClassCallbackNoLog(this, callback, context, url, type));
    }

    /** POST to a session path, the reply read as the given type (the real-name check calls it so). */
    public <T> void request(Context context, String path, Map<String, String> params, Class<T> type, TypedCallback<T> callback) {
        requestTyped(context, path, params, type, callback);
    }

    public <T> void postRequest(Context context, String path, Map<String, String> params, Class<T> type, TypedCallback<T> callback) {
        String url = sessionUrl(context, path);
        postJson(context, params, url).execute(new ToastClassCallback(this, callback, context, url, type));
    }

    /** POST of the parameters (JSON) to a full url. */
    public void postJson(Context context, Map<String, String> params, String url, StringCallback2 callback) {
        post(context, params, url, callback);
    }

    /** POST of the parameters (JSON, values of any type) to a session path, the reply read as the given type. */
    public <T> void postUpdateRequest(Context context, String path, Map<String, Object> params, Class<T> type, TypedCallback<T> callback) {
        Map<String, Object> body = new HashMap<>(buildCommonParams(new HashMap<>(), context));
        body.putAll(params);
        String url = sessionUrl(context, path);
        OkHttpUtils.postString().url(url).mediaType(JSON).content(new Gson().toJson(body)).build()
                .execute(new ToastClassCallback(this, callback, context, url, type));
    }

    /** GET of a session path with the values as path segments, in order: {path}{session}/{v1}/{v2}/{time}. */
    public void postList(Context context, String path, List<String> values, StringCallback2 callback) {
        StringBuilder url = new StringBuilder(ServerConfig.getInstance().getBaseUrl() + path + SpUtils.get(context, "session_key", ""));
        for (String value : values) {
            url.append('/').append(value);
        }
        url.append('/').append(System.currentTimeMillis());
        OkHttpUtils.get().url(url.toString()).build().execute(new SimpleRequestCallbackAlt(this, callback, context, url.toString()));
    }

    /** POST of the parameters (JSON) to a session path. */
    public void postWithPath(Context context, String path, Map<String, String> params, StringCallback2 callback) {
        post(context, path, params, callback);
    }

    /** POST of the parameters (JSON) to a session path. */
    public void requestWithParams(Context context, String path, Map<String, String> params, StringCallback2 callback) {
        String url = sessionUrl(context, path);
        postJson(context, params, url).execute(new LoggingResponseForwarder(this, callback, context, url));
    }

    /** Form POST to a full url. */
    public void postFormDeferred(Context context, Map<String, String> params, String url, StringCallback2 callback) {
        postForm(context, params, url, callback);
    }

    /** Uploads a picture to {base}/uploadPic/upload and answers its address, or null when the upload failed. Blocks. */
    public String uploadFile(String filePath) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file1", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(ServerConfig.getInstance().getBaseUrl() + "/uploadPic/upload").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            return json != null && json.has("url") && !json.get("url").isJsonNull() ? json.get("url").getAsString() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public <T> RequestHolder sendRequest(Context context, String path, Map<String, String> params, Class<T> type, TypedCallback<T> callback) {
        RequestHolder holder = new RequestHolder(this, context, path, callback, type);
        holder.request = postJson(context, params, sessionUrl(context, path));
        return holder.start();
    }

    public void reportAnalytics(Map<String, String> params) {
        EventReporter.Companion.getEventReporter().sendBuriedPoint(new HashMap<>(params));
    }

    /** Signs out: clears the stored session and opens the login page. */
    public static void clearToken(Context context) {
        EventReporter.Companion.onDestroy(context);
    }

    /** The reply's code, or 200 when it carries none. */
    static int codeOf(String response) {
        try {
            JsonObject json = new Gson().fromJson(response, JsonObject.class);
            return json != null && json.has("code") && json.get("code").isJsonPrimitive() ? json.get("code").getAsInt() : 200;
        } catch (RuntimeException e) {
            return 200;
        }
    }

    static String msgOf(String response) {
        try {
            JsonObject json = new Gson().fromJson(response, JsonObject.class);
            return json != null && json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    void handleResponse(Context context, String response, String url, StringCallback2 callback) {
        if (codeOf(response) == 666) {
            SchemeRouter.showReloginDialog(context, msgOf(response));
            return;
        }
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    @SuppressWarnings("unchecked")
    void handleResponseWithType(Context context, String response, String url, TypedCallback callback, Class type) {
        if (callback == null) {
            return;
        }
        int code = codeOf(response);
        if (code == 666) {
            SchemeRouter.showReloginDialog(context, msgOf(response));
            return;
        }
        if (code != 200) {
            callback.onGetErrorCode(code, msgOf(response));
            return;
        }
        Object bean;
        try {
            bean = new Gson().fromJson(response, type);
        } catch (RuntimeException e) {
            callback.onException();
            return;
        }
        callback.onResponse(bean);
    }

    void handleResponseWithTypeNoLog(Context context, String response, String url, TypedCallback callback, Class type) {
        handleResponseWithType(context, response, url, callback, type);
    }

    void handleTypedResponse(Context context, String response, String path, TypedCallback callback, Class type) {
        handleResponseWithType(context, response, path, callback, type);
    }
}
