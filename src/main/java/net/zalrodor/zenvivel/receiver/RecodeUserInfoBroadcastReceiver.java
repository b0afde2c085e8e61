/*
 * Records the device's location and entry source on the backend when its broadcast arrives.
 * onReceive sets the shared fields (source, device id and a fresh params map) and then asks
 * LocationManager2 for a location. RecodeLocationListener fills the map and calls uploadUserInfo.
 * uploadUserInfo sends the map as a Retrofit JSON post when the stored newHome flag is 1 and
 * through ApiClient otherwise. The fields are package-visible so the listener and the callbacks
 * can read them.
 */
package net.zalrodor.zenvivel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.net.ApiService;
import net.zalrodor.zenvivel.net.DynamicUrl;
import net.zalrodor.zenvivel.net.NetworkManager;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.utils.SpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecodeUserInfoBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        Logger.d("推送测试 - > [RecodeUserInfoBroadcastReceiver] onReceive ");
        // All fields must be set before requestLocation because the listener reads them when the
        // location arrives.
        this.context = context;
        source = intent.getStringExtra("source");
        params = new HashMap<>();
        // If getDeviceUuid throws, imei keeps its previous value, which is null for a new
        // instance.
        try {
            imei = PermissionUtils.getDeviceUuid(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationManager2.getInstance(context).requestLocation(new RecodeLocationListener(this));
    }

    String source;
    String imei;
    Map<String, String> params;
    private Context context;

    final void uploadUserInfo(Map<String, String> params) {
        Logger.d("推送测试 - > [RecodeUserInfoBroadcastReceiver] doRecodeUserInfo ");
            // The flag defaults to 1 when it was never stored, which selects the JSON post to the
            // dynamically resolved URL.
            int newHome = (int) SpUtils.get(AppContext.getInstance(), "newHome", 1);
            if(newHome==1){
                String url = DynamicUrl.Companion.getInstance().getRequestUrl(newHome, "APP_USERMANAGE_UPDATECOORDINATE");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(params));
                ApiService api = NetworkManager.Companion.create(ApiService.class);
                retrofit2.Call<Void> caller = api.postVoidRequest(url, body);
                caller.enqueue(new RecodeUserInfoCallback(this));
            }else{
                String url = ServerConfig.getInstance().getBaseUrl() + "/v1/deviceInfo/loginRep.do";
                ApiClient.getInstance().post(context, params, url, new RecodeTokenCallback(this));
            }
    }
}
