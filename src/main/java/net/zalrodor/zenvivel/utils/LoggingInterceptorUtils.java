/*
 * OkHttp interceptor that reports each outgoing request to analytics and then lets it proceed
 * unchanged. Requests whose URL starts with the analytics host prefix pass straight through
 * without a report. For a POST with a non-empty body, parseData turns a JSON body into
 * "&key=value" pairs or sends the raw body. An empty POST body, or a GET request, is reported from
 * its URL query parameters instead. Each report is a map with ET, SC (the full URL) and PA (the
 * parameters) handed to MyOkhttpUtils.
 */
package net.zalrodor.zenvivel.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoggingInterceptorUtils implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取请求地址
        final String endpoint = request.url().toString();
        if (endpoint.startsWith("https://analytics.fuelapp.example")) {
            return chain.proceed(request);
        }
        // An exception while reading the body or reporting is printed and swallowed here, so the
        // call at the end still proceeds.
        try {
            if (request.method().equals("POST")) {//区分post/get请求
                if (request.body() == null) {        //请求体为空时直接放行
                    return chain.proceed(request);
                }
                // The body is read by writing it into an in-memory buffer and decoding those bytes
                // as UTF-8.
                Buffer requestBuffer = new Buffer();
                request.body().writeTo(requestBuffer);
                String body = requestBuffer.readByteString().utf8();

                if (!TextUtils.isEmpty(body)) {
                    DebugLog.e("LoggingInterceptor=====POST请求:" + request.url());
                    //收集统计信息
                    parseData(body, request);
                } else {
                    // An empty POST body falls back to the URL query, built the same way as in the
                    // GET branch. Keys a=1 and b=2 give PA "&a=1&b=2", and queryParameter takes
                    // the first value for each name.
                    HttpUrl url = request.url().newBuilder().build();
                    Set<String> keys = url.queryParameterNames();
                    // A URL with no query parameters has nothing to report, so the request
                    // proceeds without one.
                    if (keys.size() == 0) {
                        return chain.proceed(request);
                    }
                    StringBuffer sb = new StringBuffer();
                    for (String key : keys) {
                        sb.append("&" + key + "=" + url.queryParameter(key));
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("ET", "2");
                    map.put("SC", endpoint);
                    map.put("PA", sb.toString());
                    MyOkhttpUtils.getInstance().okHttpGetAnalytics(map);
                }
            } else if (request.method().equals("GET")) {
                HttpUrl url = request.url().newBuilder().build();
                Set<String> keys = url.queryParameterNames();
                if (keys.size() == 0) {
                    return chain.proceed(request);
                }
                StringBuffer sb = new StringBuffer();
                for (String key : keys) {
                    sb.append("&" + key + "=" + url.queryParameter(key));
                }
                Map<String, String> map = new HashMap<>();
                map.put("ET", "2");
                map.put("SC", endpoint);
                map.put("PA", sb.toString());
                MyOkhttpUtils.getInstance().okHttpGetAnalytics(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(request);
    }

    private void parseData(String body, Request request) {
        boolean verify;
        try {
            // A body that does not start with "{" returns with no report at all, so JSON arrays
            // and form-encoded bodies are not sent.
            if (!body.startsWith("{")) return;
            JSONObject jsonObject = new JSONObject(body);
            //可以正常转成json，所以是json
            verify = true;
        } catch (Exception e) {
            // Reached only for text that starts with "{" but is not valid JSON. The raw body is
            // then reported as PA.
            e.printStackTrace();
            //转json失败，所以不是json
            verify = false;
        }
        String data;
        try {
            if (verify) {
                data = body;
                DebugLog.i("LoggingInterceptor=====POST请求参数:" + data);
                // Nested objects and arrays become nested maps, and PA shows their toString form.
                // For example, {"a":1,"b":{"c":2}} gives "&a=1&b={c=2}", in HashMap order.
                Map<String, Object> map = jsonToMap(body);
                StringBuffer sb = new StringBuffer();
                Set<Map.Entry<String, Object>> entrySet = map.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    sb.append("&" + entry.getKey() + "=" + entry.getValue());
                }
                data = sb.toString();
            } else {
                data = body;
            }
            DebugLog.i("LoggingInterceptor=====POST请求参数 encode:" + data);
            Map<String, String> map = new HashMap<>();
            map.put("ET", "2");
            map.put("SC", request.url().toString());
            map.put("PA", data);
            MyOkhttpUtils.getInstance().okHttpGetAnalytics(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * jsonToMap
     * 此处先用递归写法，方便些，但在业务写时尽量避免用递归写法
     */
    private Map<String, Object> jsonToMap(String json) {
        // Turns a JSON string into a map, recursing into nested objects and arrays, with array
        // elements keyed by their index as a string. A leading "[" or "{" picks the branch. Any
        // other start logs an error and returns an empty map, while a parse error returns null.
        json = json.trim();
        Map<String, Object> map = new HashMap<>();
        try {
            //先判断json是{还是[，因为可能存在形如[{key:value,key:value},[v,v,v] ]这样的数据
            if (json.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.get(i);
                    if (obj instanceof JSONArray || obj instanceof JSONObject) {
                        map.put(i + "", jsonToMap(obj.toString().trim()));
                    } else {
                        map.put(i + "", jsonArray.getString(i));
                    }
                }

            } else if (json.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object obj = jsonObject.get(key);
                    if (obj instanceof JSONArray || obj instanceof JSONObject) {
                        map.put(key, jsonToMap(obj.toString().trim()));
                    } else {
                        map.put(key, obj.toString().trim());//null返回的是"null" 注意这个问题
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            return null;
        }
        return map;
    }
}
