/*
 * Reports screen changes for analytics. Each resume is passed to MobclickAgent. When the resumed
 * activity's simple class name differs from the one stored on the shared app object, a
 * buried-point event is also sent. Pause is passed to MobclickAgent; the other callbacks do
 * nothing.
 */
package net.zalrodor.zenvivel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.zalrodor.zenvivel.net.EventReporter;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    final SampleApplicationLike app;

    ActivityLifecycleTracker(SampleApplicationLike app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MobclickAgent.onResume(activity);
        String simpleName = activity.getClass().getSimpleName();
        // Resuming another instance of the same class, or coming back to it from the background,
        // sends no event. app.lastActivityName must be non-null here, or equals throws.
        if (app.lastActivityName.equals(simpleName)) {
            return;
        }

        Logger.d("onActivityResumed:" + activity.getClass().getSimpleName());

        // Example: going from MainActivity to LoginActivity sends SC=LoginActivity,
        // RF=MainActivity, ET=1.
        HashMap<String, String> param = new HashMap<>();
        param.put("SC", simpleName);
        param.put("RF", app.lastActivityName);
        param.put("ET", "1");
        EventReporter.getInstance().sendBuriedPoint(param);
        // This is set only after sending, so RF always carries the previous screen.
        app.lastActivityName = simpleName;
    }


    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
