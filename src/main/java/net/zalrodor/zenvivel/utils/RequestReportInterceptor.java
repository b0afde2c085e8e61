package net.zalrodor.zenvivel.utils;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;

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

public class RequestReportInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Requests to the analytics host, or to its collector path where a setting points every host at
        // one server, are passed through unreported.
        if(request.url().toString().startsWith("https://analytics.fuelapp.example") || request.url().encodedPath().endsWith("/collect")) {
            return chain.proceed(request);
        }
        try {
            if (request.method().equals("POST")) {
                if(request.body() == null) {
                    return chain.proceed(request);
                }

                Buffer buffer = new Buffer();
                // The body is copied into a separate buffer for reading, and the request itself is
                // sent unchanged.
                request.body().writeTo(buffer);

                String PA = buffer.readByteString().utf8();

                // An empty POST body falls back to reporting query parameters, the same as GET.
                if(!TextUtils.isEmpty(PA)) {
                    reportRequestBody(PA, request);
                } else {
                    HttpUrl.Builder builder = request.url().newBuilder();
                    HttpUrl httpUrl = builder.build();
                    Set<String> params = httpUrl.queryParameterNames();
                    if(params.size() == 0) {
                        return chain.proceed(request);
                    }

                    // PA is built as "&k1=v1&k2=v2" with the leading "&" kept. A repeated key
                    // contributes only its first value. For example, "?a=1&b=2" gives "&a=1&b=2".
                    StringBuffer Pas = new StringBuffer();
                    for (String key : params) {
                        Pas.append("&" + key + "=" + httpUrl.queryParameter(key));
                    }

                    Map<String, String> param = new HashMap<>();
                    param.put("ET", "2");
                    param.put("SC", request.url().toString());
                    param.put("PA", Pas.toString());
                    ApiClient.getInstance().reportAnalytics(param);
                }

            } else if (request.method().equals("GET")) {
                //处理get请求
                HttpUrl.Builder builder = request.url().newBuilder();

                HttpUrl httpUrl = builder.build();
                Set<String> params = httpUrl.queryParameterNames();
                if(params.size() == 0) {
                    return chain.proceed(request);
                }

                StringBuffer Pas = new StringBuffer();
                for (String key : params) {
                    Pas.append("&" + key + "=" + httpUrl.queryParameter(key));
                }

                Map<String, String> param = new HashMap<>();
                param.put("ET", "2");
                param.put("SC", request.url().toString());
                param.put("PA", Pas.toString());
                ApiClient.getInstance().reportAnalytics(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
        return chain.proceed(request);
    }

    /**
     * Only bodies starting with "{" are reported; form bodies and arrays return here. A body that
     * starts with "{" but fails to parse is reported raw as PA.
     */
    private void reportRequestBody(String PA, Request request) {
        try {
            boolean isJSONType = true;
            try {
                if(PA.startsWith("{")) {
                    JSONObject object = new JSONObject(PA);
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d(e.getMessage());
                isJSONType = false;
            }
            if(isJSONType) {
                // Nested values are flattened through Map.toString. For example, {"a":{"b":1}}
                // gives "&a={b=1}". Key order follows the HashMap, not the body.
                Map<String, Object> bodyMap = parseJsonToMap(PA);
                StringBuffer Pas = new StringBuffer();
                for (Map.Entry<String, Object> entry : bodyMap.entrySet()) {
                    Pas.append("&" + entry.getKey() + "=" + entry.getValue());
                }
                PA = Pas.toString();
            }
            Map<String, String> param = new HashMap<>();
            param.put("ET", "2");
            param.put("SC", request.url().toString());
            param.put("PA", PA);
            ApiClient.getInstance().reportAnalytics(param);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
    }

    /**
     * Array elements are keyed by their index as a string ("0", "1", …), and scalars become
     * strings. Input starting with neither "[" nor "{" gives an empty map, and a JSONException
     * gives null.
     */
    private Map<String, Object> parseJsonToMap(String json) {
        json = json.trim();
        Map<String, Object> result = new HashMap<>();
        try {
            if (json.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object object = jsonArray.get(i);
                    if((object instanceof JSONArray) || (object instanceof JSONObject)) {
                        result.put(i + "", parseJsonToMap(object.toString().trim()));
                    } else {
                        result.put(i + "", jsonArray.getString(i));
                    }
                }
            } else if (json.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(json);

                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object object = jsonObject.get(key);
                    if((object instanceof JSONArray) || (object instanceof JSONObject)) {
                        result.put(key, parseJsonToMap(object.toString().trim()));
                    } else {
                        result.put(key, object.toString().trim());
                    }
                }
            }else{
                Log.e("异常", "json2Map: " + "字符串格式错误" );
                Logger.d("json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            Logger.d(e.getMessage());
            return null;
        }
        return result;
    }
}
