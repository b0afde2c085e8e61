/*
 * Fluent HTTP request builder. post/get create an instance and pick the method. path sets the URL,
 * and the other setters add path segments, body params and flags. execute then builds and sends
 * the request. execute adds to pathSegments and shuts down the scheduler after the first callback,
 * so each instance serves one request. The result is delivered 500 ms late on a scheduler thread;
 * the dialog is dismissed first, then handleResponse decrypts if needed, parses into a BaseModel
 * subclass and sends it to exactly one Callback2 method. Server code 666 is the exception: it
 * shows a confirm dialog instead.
 */
package net.zalrodor.zenvivel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.model.BaseModel;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.CrashReporter;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

import okhttp3.MediaType;

public class ApiRequest {
    /**
     * 请求url
     */
    private String url;
    /**
     * 请求方法
     */
    private int requestMethod;
    /**
     * 请求参数
     */
    private Map<String,Object> params;
    /**
     * url 参数段
     */
    private ArrayList<String> pathSegments = new ArrayList<>();

    /**
     * Also makes handleResponse decrypt the response body.
     */
    private boolean encrypted;
    private boolean sessionEnabled;
    private boolean timestampEnabled;
    /**
     * 对话框
     */
    private Dialog dialog;
    /**
     * 上下文对象
     */
    Context context;

    /**
     * Set by execute; the dialog's cancel listener reads it when cancel happens, so setDialog may
     * be called before or after execute.
     */
    RequestCall call;

    /**
     * Three-thread pool used only to delay callbacks by 500 ms. After shutdown, delayed tasks
     * already scheduled still run under the executor's default policy, but new ones are rejected.
     */
    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(3);

    private ApiRequest() {
    }

    public static ApiRequest post(Context context) {
        ApiRequest apiRequest = new ApiRequest();
        // 1 means POST and 0 means GET; execute does nothing for any other value.
        apiRequest.requestMethod = 1;
        apiRequest.context = context;
        return apiRequest;
    }

    public static ApiRequest get(Context context) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestMethod = 0;
        apiRequest.context = context;
        return apiRequest;
    }

    public ApiRequest path(String path) {
        // Replaces any earlier URL rather than appending to it. The base URL is read at call time
        // and joined with no separator, so path must carry its own leading slash if the base lacks
        // a trailing one. path must be called before execute, because a null url makes the
        // StringBuffer constructor throw.
        this.url = ServerConfig.getInstance().getBaseUrl().concat(path);
        return this;
    }


    /**
     * Segments are appended in insertion order, each after a '/'.
     */
    public ApiRequest addPathSegment(String pathSegment) {
        pathSegments.add(pathSegment);
        return this;
    }

    public ApiRequest withEncryption() {
        this.encrypted = true;
        return this;
    }

    public ApiRequest withSession() {
        this.sessionEnabled = true;
        return this;
    }

    /**
     * A repeated key overwrites the earlier value. In the POST branch, common params are added
     * later and override caller keys with the same name. The GET branch never sends params.
     */
    public ApiRequest addParam(String key, Object value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
        return this;
    }

    public ApiRequest withTimestamp() {
        this.timestampEnabled = true;
        return this;
    }

    /**
     * Cancelling the dialog always cancels the in-flight call. The dialog is also dismissed only
     * when cancelable is true.
     */
    public ApiRequest setDialog(final Dialog dialog, final boolean cancelable) {
        this.dialog = dialog;
        if (this.dialog != null) {
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (call!=null){
                        call.cancel();
                    }
                    if (cancelable){
                        dismissDialog();
                    }
                }
            });
        }
        return this;
    }

    /**
     * 关闭对话框
     */
    final void dismissDialog() {
        // Only a dialog that is showing is dismissed. A failure to dismiss, for example when its
        // window is gone, is caught and reported instead of crashing.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
    }

    public <T extends BaseModel> void execute(final Class<T> clazz, final Callback2<T> callback2)  {
        if (requestMethod == 0) {
            StringBuffer sb = new StringBuffer(url);
            if (sessionEnabled) {
                // The session goes in at index 0, so it comes right after the path. The timestamp
                // is appended last. Example: url .../order, session abc, millis m gives
                // .../order/abc/m.
                String session = (String) SpUtils.get(context, "session_key", "");
                pathSegments.add(0, session);
            }
            if (timestampEnabled) {
                pathSegments.add(String.valueOf(System.currentTimeMillis()));
            }
            for (String segment : pathSegments) {
                sb.append('/');
                sb.append(segment);
            }
            Logger.d("Get请求:" + sb.toString());
            call = OkHttpUtils.get()
                    .addHeader("content-type", "application/json;charset:utf-8")
                    .url(sb.toString())
                    .build();
            call.execute(new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    // The 500 ms delay means callback2 runs on a scheduler pool thread, not on the
                    // thread that delivered the network result.
                    scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            callback2.onError(e);
                        }
                    }, 500, TimeUnit.MILLISECONDS);
                    // Shutting down right after scheduling still lets the delayed task above run,
                    // but this instance cannot schedule anything again.
                    scheduler.shutdown();
                }

                @Override
                public void onResponse(String response, int id) {
                    scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            handleResponse(response, callback2, clazz);
                        }
                    }, 500, TimeUnit.MILLISECONDS);
                    scheduler.shutdown();
                }
            });
        } else if (requestMethod == 1) {
            StringBuffer sb = new StringBuffer(url);
            if (sessionEnabled) {
                String session = (String) SpUtils.get(context, "session_key", "");
                pathSegments.add(0, session);
            }
            if (timestampEnabled) {
                pathSegments.add(String.valueOf(System.currentTimeMillis()));
            }
            for (String segment : pathSegments) {
                sb.append('/');
                sb.append(segment);
            }


            // Common params are built from an empty map and merged into the caller's params, which
            // are created here if addParam was never called.
            Map<String, String> params = ApiClient.getInstance().buildCommonParams(new HashMap(), context);
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.putAll(params);

            String json;

            Gson gson = new Gson();
            if (encrypted) {
                try {
                    json = ResponseDecoder.encrypt(gson.toJson(this.params));
                } catch (Exception e) {
                    e.printStackTrace();
                    json = gson.toJson(this.params);
                }
            } else {
                json = gson.toJson(this.params);
            }
            // The body is always JSON, encrypted or not, with an explicit UTF-8 media type.
            call = OkHttpUtils.postString().addHeader("content-type", "application/json;charset:utf-8")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(sb.toString())
                    .content(json)
                    .build();
            Logger.d("Post请求:" + sb.toString());
            Logger.d("请求体:" + json);
            call.execute(new StringCallback() {

                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            callback2.onError(e);
                        }
                    }, 500, TimeUnit.MILLISECONDS);
                    scheduler.shutdown();
                }

                @Override
                public void onResponse(String response, int id) {
                    // As in the GET branch, success also calls dismissDialog before handling
                    // the response.
                    scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            handleResponse(response, callback2, clazz);
                        }
                    }, 500, TimeUnit.MILLISECONDS);
                    scheduler.shutdown();


                }
            });
        }
    }

    /**
     * If decryption fails, the failure is reported along with the URL and raw text, and parsing
     * goes on with the undecrypted string, which usually leads to the catch below. Any exception
     * here reaches onError. That includes an empty response, where Gson returns null and getCode
     * throws, and exceptions thrown inside the callback's own onResponse.
     */
    final <T extends BaseModel> void handleResponse(String res, Callback2<T> callback2, final Class<T> clazz) {
        if (encrypted) {
            try {
                res = ResponseDecoder.decrypt(res);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.getInstance().reportException(context, e, url, res);
            }
        }
        try {
            T model = new Gson().fromJson(res, clazz);
            int code = model.getCode();
            // Code 200 counts as success only when data is present; 200 with null data goes to
            // onError.
            if (code == 200) {
                if (model.getData() == null) {
                    callback2.onError(new Exception("服务器返回Data为null"));
                } else {
                    callback2.onResponse(model);
                }
            } else if (code == 666) {
                // This code runs on a scheduler thread, so the dialog has to be posted to the main
                // looper. No callback2 method is called for code 666, so the caller never hears
                // about this request.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                ConfirmDialog confirmDialog = new ConfirmDialog(context,true);
                String msg = model.getMsg();
                // An empty server message falls back to the default re-login text.
                if (TextUtils.isEmpty(msg)){
                    confirmDialog.setMessage("您的账号已在其他设备登录，请重新登录");
                }else {
                    confirmDialog.setMessage(msg);
                }

                confirmDialog.setCancelable(false);
                confirmDialog.setPositiveText("确定");
                confirmDialog.setOnPositiveBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                VdsAgent.showDialog(confirmDialog);
                    }
                });
            } else {
                // Any code other than 200 or 666 passes the server message and code to the caller.
                callback2.onGetErrorCode(model.getMsg(), code);
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback2.onError(e);
            CrashReport.postCatchedException(e);
        }
    }


    /**
     * Receives the outcome of execute. For each request, at most one method is called, and it runs
     * off the main thread.
     */
    public interface Callback2<T> {
        void onError(Exception error);

        void onResponse(T response);

        void onGetErrorCode(String message, int code);
    }

}
