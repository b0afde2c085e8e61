/*
 * Wraps Gson around one shared, mutable GsonBuilder that the static block sets to write null
 * fields and use a fixed date pattern. Each getGson call builds a fresh Gson from the current
 * builder. As a result, changes made through getGsonBuilder or setGsonBuilder apply to every later
 * serialize and deserialize call.
 */
package net.zalrodor.zenvivel.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtil {

    private static GsonBuilder gsonBuilder = new GsonBuilder();

    static {
        gsonBuilder.serializeNulls();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");//设置时间格式
    }



    public static Gson getGson(){
        return gsonBuilder.create();
    }

    /**
     * 序列化为字符串
     *
     * @param object 需要序列化的对象
     * @return JSON字符串
     */
    public static String serialize(Object object) {
        return getGson().toJson(object);
    }

    /**
     * 反序列化为对象
     *
     * @param json JSON字符串
     * @param clazz 需要对象的Class类型
     * @return 反序列化得到的对象
     */
    public static <T> T deserializeToObject(String json, Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    public static GsonBuilder getGsonBuilder() {
        return gsonBuilder;
    }

    /**
     * A replacement builder does not inherit the null and date settings from the static block.
     */
    public static void setGsonBuilder(GsonBuilder gsonBuilder) {
        JsonUtil.gsonBuilder = gsonBuilder;
    }

    private JsonUtil() {}
}
