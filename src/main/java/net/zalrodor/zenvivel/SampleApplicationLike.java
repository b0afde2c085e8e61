package net.zalrodor.zenvivel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import fenlera.common.module.lication.ApplicationProvider;

/**
 * What the older screens kept of the Tinker application-like: the running app's context, the
 * resumed activity and custom analytics events. EjyApp registers its trackers at start.
 */
public class SampleApplicationLike {

    public static final ActivityTracker activityTracker = new ActivityTracker();

    private static SampleApplicationLike instance;

    /** The last distinct activity resumed, read and written by ActivityLifecycleTracker. */
    public String lastActivityName = "";

    public static synchronized SampleApplicationLike getInstance() {
        if (instance == null) {
            instance = new SampleApplicationLike();
        }
        return instance;
    }

    public static SampleApplicationLike instance() {
        return getInstance();
    }

    public Context getContext() {
        return ApplicationProvider.appContext;
    }

    public void trackEvent(String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(getContext(), eventId, params);
    }

    public void reportEvent(String eventId, Map<String, Object> params) {
        trackEvent(eventId, params);
    }

    public void sendEvent(String eventId, Map<String, Object> params) {
        trackEvent(eventId, params);
    }

    /** Remembers the activity last resumed. */
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        private Activity currentActivity;

        public Activity getCurrentActivity() {
            return currentActivity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
