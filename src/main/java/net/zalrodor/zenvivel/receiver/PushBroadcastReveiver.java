/*
 * Turns push-click broadcasts into in-app navigation. onReceive stores the context and the "type"
 * and "url" extras in fields, counts the click, then branches on the action. The jpush action
 * parses a JSON string first, the mipush action uses the extras directly, and the huaweipush
 * action only shows a toast. handlePushMessage records the entry source, sends a click tracking
 * event and passes type and URL to SchemeRouter.
 */
package net.zalrodor.zenvivel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.SchemeRouter;

import org.json.JSONObject;

public class PushBroadcastReveiver extends BroadcastReceiver {
    private String pushType;
    private String pushUrl;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // The context is kept in a field because handlePushMessage uses it without taking a
        // context parameter.
        this.context = context;
        if (intent != null) {
            Logger.d("推送测试 - > [PushBroadcastReveiver] onReceive ");
            MobclickAgent.onEvent(context,"Android_push_click_count");
            String action = intent.getAction();
            String jsonStr = intent.getStringExtra("jsonStr");
            pushType = intent.getStringExtra("type");
            pushUrl = intent.getStringExtra("url");
            // A null or empty action, or one that matches no case, leaves the broadcast with only
            // the click count recorded.
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "zenvivel.zalrodor.net.jpush":
                        handleJsonPush(jsonStr);
                        break;
                    case "zenvivel.zalrodor.net.mipush":
                        handlePushMessage(pushType, pushUrl);
                        break;
                    case "zenvivel.zalrodor.net.huaweipush":
                        // TODO: 处理华为广播
                        Toast toast = Toast.makeText(context,"收到华为广播",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                }
            }
        }
    }

    private void handleJsonPush(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // getString throws on a missing key, and a parse failure is caught here, so the
                // values read from the intent extras stay in use. If "type" parses but "url" is
                // missing, the type comes from the JSON and the URL from the extras.
                JSONObject json = new JSONObject(jsonStr);
                pushType = json.getString("type");
                pushUrl = json.getString("url");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            handlePushMessage(pushType, pushUrl);
        }
    }

    private void handlePushMessage(String pushType, String pushUrl) {
        AppUtils.recordSource(context, "2");
        Logger.d("推送测试 - > 推送type:" + pushType + "url:" + pushUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("ET", "3");
        params.put("EV", "click");
        params.put("SC", "android.push");
        EventReporter.Companion.getInstance().sendBuriedPointMap(params);
        SchemeRouter.routeAction(context, pushType, pushUrl);
    }

}
