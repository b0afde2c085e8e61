/*
 * Receives Huawei HMS push callbacks and, when a new push token arrives, reports it to the
 * backend. onNewToken builds a three-entry map (platformType, regId, osType) and passes it to
 * reportDeviceInfo. reportDeviceInfo reads the stored "newHome" flag to pick one of two requests:
 * a Retrofit JSON post answered by HuaWeiRegisterCallback, or an ApiClient post answered by
 * HuaWeiTokenCallback. The message, sent and send-error callbacks call the superclass and then
 * only log.
 */
package net.zalrodor.zenvivel.receiver;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.net.ApiService;
import net.zalrodor.zenvivel.net.DynamicUrl;
import net.zalrodor.zenvivel.net.NetworkManager;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.SpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import zenvivel.zalrodor.net.mylibrary.PushManager;

public class HuaWeiPushHmsMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.d("推送测试 - > onNewToken "+token);
        Logger.d("华为推送token:" + token);
        // A null or empty token is never reported, so no request is made in that case.
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> params = new HashMap<>();
            // detectPushType's result is turned into text by concatenation because the map holds
            // only strings.
            params.put("platformType", PushManager.getInstance().detectPushType(this) + "");
            params.put("regId", token);
            params.put("osType", "2");
            reportDeviceInfo(params);
        }
    }

    private void reportDeviceInfo(Map<String, String> params) {
        Logger.d("推送测试 - > 华为推送参数:"+new Gson().toJson(params));
        // The flag defaults to 1 when nothing is stored, so that case takes the Retrofit branch.
        // Any other stored value takes the ApiClient branch, which posts to a fixed path under the
        // configured base URL.
        int newHome = (int) SpUtils.get(AppContext.getInstance(), "newHome", 1);
        if(newHome==1){
            String url = DynamicUrl.Companion.getInstance().getRequestUrl(newHome, "APP_INDEX_RECORDDEVICEINFO");
            // The same map is serialised to a JSON object such as {"regId":"abc","osType":"2",...}
            // and sent as the body. enqueue runs the request asynchronously, so the callback may
            // fire after this method has returned.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(params));
            ApiService api = NetworkManager.Companion.create(ApiService.class);
            retrofit2.Call<Void> caller = api.postVoidRequest(url, body);
            caller.enqueue(new HuaWeiRegisterCallback(this));
        }else{
            String url = ServerConfig.getInstance().getBaseUrl() + "/v1/deviceInfo/recordDeviceInfo.do";
            ApiClient.getInstance().post(this, params, url, new HuaWeiTokenCallback(this));
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.d("推送测试 - > "+"onMessageReceived");
        // 判断消息是否为空
        if (remoteMessage.getData().length() > 0) {
            Logger.d("Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Logger.d("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onMessageSent(String messageId) {
        super.onMessageSent(messageId);
        Logger.d("推送测试 - > onMessageSent "+messageId);
        Logger.d(messageId);
    }

    @Override
    public void onSendError(String messageId, Exception e) {
        super.onSendError(messageId, e);
        Logger.d("推送测试 - > onSendError "+messageId+" - "+ e.getMessage());
        Logger.d(messageId);
    }

}
