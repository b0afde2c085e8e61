/*
 * Lazily created singleton that picks a vendor push channel for the device and starts registration
 * on it. detectPushType chooses the channel, and registerPush dispatches on that choice. The
 * vendor callbacks (HeytapPushCallback, OppoPushCallback, VivoStateListener) write the resulting
 * ID straight into the package-private regId, which getRegId returns. Huawei is the exception: its
 * token arrives in HuaweiBroadcastReceiver.onToken.
 */
package zenvivel.zalrodor.net.mylibrary;

import android.content.Context;
import android.util.Log;

import com.coloros.mcssdk.callback.PushCallback;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.orhanobut.logger.Logger;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.jetbrains.annotations.Nullable;

public class PushManager {
    private static final String appId = "";
    private static final String appKey = "";
    public static final String appSecret = "";

    private int pushType;
    private SystemUtil.SysType sysType;

    /**
     * These are instance fields, but being final with constant initializers makes them constant
     * variables, which is what lets registerPush use them as switch case labels.
     */
    public final int typeDefault = 0X01;// 默认
    public final int typeXiaomi = 0X02;// 小米推送
    public final int typeHuawei = 0X03;// 华为推送
    public final int typeVivo = 0X04;// VIVO
    public final int typeHeytap = 0X05;// OPPO

    private static PushManager instance;

    /**
     * Package-private so callbacks in this package can assign it directly; setRegId is the public
     * way to write it.
     */
    String regId;
    public static PushManager getInstance() {
        if(instance == null) {
            instance = new PushManager();
        }

        return instance;
    }

    private PushManager() {

    }

    /**
     * Unlike detectPushType, this caches its answer in the pushType field. While sysType is null
     * it only checks the ROM for Xiaomi.
     */
    public int getPushType() {
        if (sysType == null) {
            pushType = RomUtils.isXiaomi() ? typeXiaomi : typeDefault;
            return pushType;
        }
        String sysTypeName = sysType.toString();
        switch (sysTypeName) {
            case "":
                pushType = typeXiaomi;
                break;
            default:
                pushType = typeDefault;
                break;
        }

        return pushType;
    }

    public String getRegId() {
        return regId;
    }

    final void log(@Nullable String tag, String msg) {
        Log.d(tag, msg);
    }


    /**
     * 检测当前设备支持的推送类型
     *
     * @param context
     * @return
     */
    public int detectPushType(Context context) {
        // This local shadows the field, so detection leaves the cached pushType untouched.
        int pushType;
        // The first match wins, so Heytap support is checked before any ROM property. vivo needs
        // both the FuntouchOS property and PushClient.isSupport, for example a FuntouchOS device
        // whose client reports no support falls through to typeDefault.
        if (HeytapPushManager.isSupportPush(context)) {// OPPO
            pushType = typeHeytap;
        } else if (RomUtils.isHuawei()) {// 华为
            pushType = typeHuawei;
        } else if (RomUtils.isXiaomi()) {// 小米
            pushType = typeXiaomi;
        } else if (RomUtils.isFuntouchOs() && PushClient.getInstance(context).isSupport()) {// VIVO
            pushType = typeVivo;
        } else {
            pushType = typeDefault;
        }
        Logger.e("推送测试 - > 当前的系统推送：" + pushType);
        return pushType;
    }

    /**
     * 注册推送
     */
    public void registerPush(Context context) {

        Logger.e("");
        // 检查当前的设备类型
        int pushType = detectPushType(context);
        switch (pushType) {
            case typeHeytap:
                Logger.e("");
                //注册oppo推送接口
                try {
                    // The registration outcome goes to heytapCallback; a thrown exception is only
                    // printed, so registerPush returns normally either way.
                    HeytapPushManager.register(context, appKey, appSecret, heytapCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case typeHuawei:
                Logger.e("推送测试 - > 华为推送");
                // 华为推送的token在HuaweiBroadcastReceiver的onToken方法中获取
                break;
            case typeVivo:
                Logger.e("");
                // VIVO
                try {
                    // If initialize throws, the exception is printed and turnOnPush is still
                    // attempted below.
                    PushClient.getInstance(context).initialize();// 初始化vivo push
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }
                // 打开push开关
                PushClient.getInstance(context).turnOnPush(new VivoStateListener(this, context));
                break;
            case typeXiaomi:
                // 小米
                MiPushClient.registerPush(context, appId, appKey);
                Logger.e("推送测试 - > 小米推送");
                break;
            case typeDefault:
                Logger.e("");
                break;
            default:
                Logger.e("");
                break;
        }
    }

    private PushCallback oppoCallback = new OppoPushCallback(this);

    /**
     * Initialized during construction, so it is already non-null by the time getInstance returns
     * and registerPush can pass it.
     */
    private final ICallBackResultService heytapCallback = new HeytapPushCallback(this);

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void release() {

    }

}
