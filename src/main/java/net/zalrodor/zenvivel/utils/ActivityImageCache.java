/*
 * Keeps one activity-image payload as a raw JSON string under a single preferences key and parses
 * it into an ActivityImageBean.DataBean only when it is read back. Both methods go through the
 * same lazily created shared instance.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import net.zalrodor.zenvivel.model.ActivityImageBean;

/**
 * 活动图片信息缓存
 */
public class ActivityImageCache {

    private static String TAG = "ActivityImage";

    private static ActivityImageCache instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static ActivityImageCache getInstance() {
        if (instance == null) {
            synchronized (ActivityImageCache.class) {
                if (instance == null) {
                    instance = new ActivityImageCache();
                }
            }
        }
        return instance;
    }

    public void saveActivityImage(Context context, String dataStr) {
        // A non-null empty string is stored as ""; every other value, null included, takes the
        // else branch and is passed on unchanged.
        if (dataStr != null && TextUtils.isEmpty(dataStr)) {
            SpUtils.put(context, TAG, "");
        } else {
            SpUtils.put(context, TAG, dataStr);
        }
    }

    /**
     * Returns null when nothing or "" is stored, or when reading or parsing throws, so callers
     * must handle null.
     */
    public ActivityImageBean.DataBean getActivityImage(Context context) {
        ActivityImageBean.DataBean dataBean = null;
        try {
            String json = (String) SpUtils.get(context, TAG, "");
            if (!TextUtils.isEmpty(json)) {
                dataBean = new Gson().fromJson(json, ActivityImageBean.DataBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBean;
    }
}
