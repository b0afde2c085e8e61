package fenlera.common.module.utils;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open pages, in the order they were created, and the (AppCompat) page last resumed.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();
    @Nullable
    private WeakReference<AppCompatActivity> current;

    private AppManager() {
    }

    @NonNull
    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(@NonNull Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes the page (unless it is finishing already) and forgets it.
     */
    public void finishActivity(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every page above the first one still open (home, which the others open over).
     */
    public void finishAllActivity() {
        List<Activity> open = new ArrayList<>(activities.subList(Math.min(1, activities.size()), activities.size()));
        activities.removeAll(open);
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Nullable
    public AppCompatActivity currentActivity() {
        return current == null ? null : current.get();
    }

    @Nullable
    public AppCompatActivity getCurrentActivity() {
        return currentActivity();
    }

    public void setCurrentActivity(@Nullable AppCompatActivity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
    }
}
