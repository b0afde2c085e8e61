/*
 * Wraps one shared, mutable GsonBuilder that writes nulls and formats dates with a fixed pattern.
 * Each toJson or fromJson call builds a fresh Gson from that builder, so changes made through
 * getBuilder or setBuilder apply to every later call.
 */
package net.zalrodor.zenvivel.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHelper {

    private static GsonBuilder gsonBuilder = new GsonBuilder();

    static {
        //设置null也自动加上
        gsonBuilder.serializeNulls();
        //gson格式化需要加上这个
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    private GsonHelper() {

    }

    /**
     * 获得Gson实例
     */
    public static Gson getGson() {
        return gsonBuilder.create();
    }

    public static GsonBuilder getBuilder() {
        return gsonBuilder;
    }

    /**
     * 将对象转成json格式
     */
    public static String toJson(Object object){
        return getGson().toJson(object);
    }

    /**
     * 将json转成特定的cls的对象
     */
    public static <T> T fromJson(String json,Class<T> cls){
        return getGson().fromJson(json, cls);
    }

    /**
     * Replaces the builder for all later calls; the null and date settings made in the static
     * block are not carried over to the new one.
     */
    public static void setBuilder(GsonBuilder gsonBuilder) {
        GsonHelper.gsonBuilder = gsonBuilder;
    }
}
