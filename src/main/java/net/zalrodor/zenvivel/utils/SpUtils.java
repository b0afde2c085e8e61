/*
 * Typed read and write helpers over one private preferences file, PREFS_NAME. get and put choose
 * the matching typed getter or putter from the runtime type of the default or value. Every write
 * goes through EditorCompat, which calls apply by reflection and falls back to commit. clear,
 * remove, contains2 and getAll2 act on the same file.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences工具类
 */

public class SpUtils {

    /**
     * 文件名
     */
    public static final String PREFS_NAME = "share_data";

    /**
     * 禁止实例化
     */
    private SpUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取SharedPreferences中的值
     * @param defaultObject 默认值，也决定了返回类型
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // 获取上下文为空判断
        if (context == null) {
            // A null context returns null even for primitive defaults, so a caller that casts and
            // unboxes the result must not pass null.
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The type of defaultObject chooses the getter, so a false default returns a Boolean. If
        // the stored value has another type, the typed getter throws ClassCastException. Any other
        // default type, null included, returns null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * 保存SharedPreferences值
     */
    public static void put(Context context, String key, Object object) {
        // 获取上下文为空判断
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text, so get with a String default reads it
            // back as text. A null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        EditorCompat.apply(editor);
    }

    /**
     * 清空sp
     */
    public static void clear(Context context) {
        // Unlike get and put, clear, remove, contains2 and getAll2 have no null check for context.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        EditorCompat.apply(editor);
    }

    /**
     * 移除sp中某个key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    /**
     * 查看sp是否包含某个key
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 查看全部sp
     */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return  sp.getAll();
    }

    /**
     * 获取到SharedPreferences.Editor后需要进行 commit或者 apply方法
     */
    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used, and kept for every later apply call.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * The return after a successful apply skips commit, so each edit is written once. If apply
         * is missing or its invocation throws, commit writes the edit synchronously instead.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }
}
