/*
 * OkHttp interceptor that logs the URL of each GET or POST request. Unless the URL starts with the
 * analytics collect prefix, it also sends an analytics report with ET "2", SC set to the URL and
 * an empty PA. The request is then passed on unchanged.
 */
package net.zalrodor.zenvivel.utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptorUtils2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取请求地址
        final String endpoint = request.url().toString();
        if (request.method().equals("GET")) {
            final String LOG_ENDPOINT = "网络请求GET url===>";
            DebugLog.i(LOG_ENDPOINT + endpoint);
        } else if (request.method().equals("POST")) {
            final String LOG_ENDPOINT = "网络请求POST url===>";
            DebugLog.i(LOG_ENDPOINT + endpoint);
        }
        // Only URLs with the collect prefix are skipped; every other URL is reported, whatever its
        // method.
        if (!endpoint.startsWith("https://analytics.fuelapp.example/collect")) {
            //收集统计信息
            Map<String, String> map = new HashMap<>();
            map.put("ET", "2");
            map.put("SC", request.url().toString());
            map.put("PA", "");
            MyOkhttpUtils.getInstance().okHttpGetAnalytics(map);
        }
        return chain.proceed(request);
    }
}
