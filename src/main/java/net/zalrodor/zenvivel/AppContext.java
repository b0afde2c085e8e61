package net.zalrodor.zenvivel;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import fenlera.common.module.lication.ApplicationProvider;

/**
 * The newer old-app screens' view of the one Application (EjyApplication extends it): the
 * screens of the scan and pay flow, the WeChat request code and the pending deep link.
 */
public class AppContext extends EjyApp {

    private static final BaseInfo baseInfo = new BaseInfo();
    private final List<Activity> activities = new ArrayList<>();
    private int wxRequestCode;
    private int paySource;
    private Uri schemeUri;

    public static AppContext getInstance() {
        return (AppContext) ApplicationProvider.appContext;
    }

    public static Context getContext() {
        return ApplicationProvider.appContext;
    }

    public static Context getAppContext() {
        return ApplicationProvider.appContext;
    }

    /** What is known of the service: the cities it is open in. */
    public static BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void register(Activity activity) {
        addActivity(activity);
    }

    public void release() {
        activities.clear();
    }

    /** A finished payment closes the screens of the scan and pay flow. */
    public void onPaySuccess() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public int getPaySource() {
        return paySource;
    }

    public int getWxRequestCode() {
        return wxRequestCode;
    }

    public void setWxRequestCode(int wxRequestCode) {
        this.wxRequestCode = wxRequestCode;
    }

    public int getRequestCode() {
        return wxRequestCode;
    }

    public void setRequestCode(int requestCode) {
        this.wxRequestCode = requestCode;
    }

    public Uri getSchemeUri() {
        return schemeUri;
    }

    public static class BaseInfo {
        private final List<String> isOpen = new ArrayList<>();

        public List<String> getIsOpen() {
            return isOpen;
        }
    }
}
