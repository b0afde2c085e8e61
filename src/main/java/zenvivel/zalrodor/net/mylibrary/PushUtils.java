/*
 * Picks the vendor push service for the running phone and registers the app with it. getInstance
 * lazily creates one shared PushUtils, whose constructor prepares the OPPO callback that stores
 * the registration ID in mRegId. init asks getPhoneType which vendor applies, then registers with
 * Xiaomi, OPPO or vivo. getPlatformType separately reduces the phone to the Xiaomi code or code 1
 * and caches it in platformType.
 */
package zenvivel.zalrodor.net.mylibrary;

import android.content.Context;
import android.util.Log;

import com.coloros.mcssdk.PushManager;
import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.jetbrains.annotations.Nullable;

public class PushUtils {
    public  static final String TAG = "net.zalrodor.zenvivel";
    /**
     * Single shared object, created on the first getInstance call.
     */
    private static PushUtils instance;
    //如果有新的推送渠道，定义在这，报修就设置为1
    public final int JPUSH = 1;
    public final int XIAOMI = 2;
    public final int HUAWEI = 3;
    public final int VIVO = 4;
    public final int OPPO = 5;
    private int platformType;

    private SystemUtil.SysType system;//当前手机的系统
    // 小米
    private static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
    //oppo
    private PushCallback mPushCallback;
    /**
     * Stays null until OPPO registration succeeds or setmRegId is called.
     */
    public String getmRegId() {
        return mRegId;
    }

    private String mRegId;
    public void setmRegId(String mRegId) {
        this.mRegId = mRegId;
    }

    private PushUtils() {

        // Passed to PushManager.register in init; a nonzero responseCode is only logged and leaves
        // mRegId unchanged.
        mPushCallback = new PushAdapter() {
            /**
             * 注册的结果
             *
             * @param responseCode 为0代表注册成功
             * @param registerID   注册ID，手机的唯一标识
             */
            @Override
            public void onRegister(int responseCode, String registerID) {
                if (responseCode == 0) {
                    showResult("注册成功", "registerId:" + registerID);
                    mRegId = registerID;
                } else {
                    showResult("注册失败", "code=" + responseCode + ",msg=" + registerID);
                }
            }
        };
    }

    public static PushUtils getInstance() {

        if (instance == null) {
            instance = new PushUtils();
        }

        return instance;
    }

    /**
     * 启动后首先需要设置推送,只用配置一次。
     */
    public void init(Context context) {

        // HUAWEI and code 1 have no case here, so for those phones init registers with no service.
        switch (getPhoneType(context)){
            case XIAOMI:
                //小米推送
                MiPushClient.registerPush(context, APP_ID, APP_KEY);
                Log.i("Push","小米推送");

                break;

            case OPPO:
                //oppo推送
                try {
                    // Any exception is printed and swallowed, so init returns normally and mRegId
                    // stays unset.
                    PushManager.getInstance().register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", mPushCallback);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case VIVO:
                //vivo
                PushClient.getInstance(context).initialize();
                // The listener only logs the new switch state.
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        Log.e("Push", "VIVO推送开关状态:" + state);

                    }
                });
                break;
        }
    }

    public void clearOpenedMessage() {
    }


    public int getPlatformType() {

        // Only "XiaoMi" maps to 2; every other system maps to 1. The result is also kept in platformType.
        if (system == null) {
            // With no system set, the ROM check decides between the Xiaomi code and code 1.
            platformType = RomUtils.isXiaomi() ? XIAOMI : JPUSH;
            return platformType;
        }
        switch (system.toString()) {
            case "XiaoMi":

                platformType = XIAOMI;

                break;
            default:

                platformType = JPUSH;

                break;
        }

        return platformType;

    }



    private void showResult(@Nullable String title, String result) {
        // The title becomes the log tag.
        Log.d(title, result);
    }

    /**
     * 判断厂商的手机
     * 包括了 1：极光 ;2：小米 ; 3:华为; 4:vivo ;5:oppo
     */
    public int getPhoneType(Context context) {
        // The OPPO check runs first, so a phone that passes it returns 5 even if a RomUtils check
        // would also match. Vivo needs both Funtouch OS and client support; a Funtouch phone
        // without support keeps 1.
        int type =1;

            if(PushManager.isSupportPush(context)) {
                type=OPPO;
            }else if (RomUtils.isHuawei()){
                type=HUAWEI;
            }else if (RomUtils.isXiaomi()){
                type=XIAOMI;
            }else if(RomUtils.isFuntouchOs()&&PushClient.getInstance(context).isSupport()){
                type=VIVO;
            }
        Log.e("PUSH","当前的系统推送："+type);
        return type;
    }

}
