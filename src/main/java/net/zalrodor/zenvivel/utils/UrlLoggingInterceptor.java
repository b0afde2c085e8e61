package net.zalrodor.zenvivel.utils;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs GET and POST URLs. It reports every request URL to analytics with ET "2" and an empty PA,
 * except requests to the collect endpoint.
 */
public class UrlLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String methodName = request.url().toString();
        if (request.method().equals("GET")) {
            Logger.d("网络请求GET url===>" + methodName);
        } else if (request.method().equals("POST")) {
            Logger.d("网络请求POST url===>" + methodName);
        }
        if (!methodName.startsWith("https://analytics.fuelapp.example/collect")) {
            Map<String, String> param = new HashMap<>();
            param.put("ET", "2");
            param.put("SC", request.url().toString());
            param.put("PA", "");
            ApiClient.getInstance().reportAnalytics(param);
        }
        return chain.proceed(request);
    }
}
