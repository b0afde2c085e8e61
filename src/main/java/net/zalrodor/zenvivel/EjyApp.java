package net.zalrodor.zenvivel;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.idlefish.flutterboost.FlutterBoost;

import java.util.ArrayList;
import java.util.List;

import ZenvivelServer.MyGrouponAndPackInfo;
import ZenvivelServer.QueryMyInfoOutput;
import ZenvivelServer.RedEnvelopeActivity;
import fenlera.common.module.lication.ApplicationProvider;
import net.zalrodor.zenvivel.flutter.FlutterChannelPlugin;
import net.zalrodor.zenvivel.utils.DataBox;

/**
 * The Ice-era screens' view of the one Application (EjyApplication extends it through AppContext):
 * the order box, pay type, the screens of one purchase flow, the chosen coupon, the red envelope
 * and the location client.
 */
public class EjyApp extends ApplicationProvider {

    public int PAY_TYPE;
    public MyGrouponAndPackInfo selectCoupon;
    public LocationClient mLocationClient;

    private final DataBox dataBox = new DataBox();
    private final List<Activity> watchList = new ArrayList<>();
    private RedEnvelopeActivity redPager;
    private String redId;
    private int inviteId;
    private QueryMyInfoOutput userInfo;

    public static EjyApp getInstance() {
        return (EjyApp) ApplicationProvider.appContext;
    }

    public static Context getContext() {
        return ApplicationProvider.appContext;
    }

    public static Context getAppContext() {
        return ApplicationProvider.appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        registerActivityLifecycleCallbacks(SampleApplicationLike.activityTracker);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(SampleApplicationLike.getInstance()));
        // Flutter pages route through FlutterRouteHandler; the engine carries the native channel.
        FlutterBoost.instance().setup(this, new FlutterRouteHandler(SampleApplicationLike.getInstance()),
                engine -> engine.getPlugins().add(new FlutterChannelPlugin(engine.getDartExecutor(), this)));
    }

    public DataBox getDataBox() {
        return dataBox;
    }

    public int getPayType() {
        return PAY_TYPE;
    }

    public void setPayType(int payType) {
        PAY_TYPE = payType;
    }

    public void setWxPayType(int payType) {
        PAY_TYPE = payType;
    }

    /** Keeps a screen of the running purchase flow, so the flow can close all of them at its end. */
    public void addWatch(Activity activity) {
        if (!watchList.contains(activity)) {
            watchList.add(activity);
        }
    }

    public void removeWatch(Activity activity) {
        watchList.remove(activity);
    }

    public void cleanWatchList() {
        for (Activity activity : watchList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        watchList.clear();
    }

    public RedEnvelopeActivity getRedPager() {
        return redPager;
    }

    public void setRedPager(RedEnvelopeActivity redPager) {
        this.redPager = redPager;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public QueryMyInfoOutput getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(QueryMyInfoOutput userInfo) {
        this.userInfo = userInfo;
    }
}
