package fenlera.common.module.utils

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

/**
 * The app's key-value store (login state, location, flags), kept by MMKV under the directory
 * given at initialize.
 */
class StoreUtils private constructor() {

    private val store: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * Stores a String, Boolean, Int, Long, Float, Double or Parcelable under the key; null
     * removes the key. Returns false for any other type.
     */
    fun put(key: String, value: Any?): Boolean = when (value) {
        null -> {
            store.removeValueForKey(key)
            true
        }
        is String -> store.encode(key, value)
        is Boolean -> store.encode(key, value)
        is Int -> store.encode(key, value)
        is Long -> store.encode(key, value)
        is Float -> store.encode(key, value)
        is Double -> store.encode(key, value)
        is Parcelable -> store.encode(key, value)
        else -> false
    }

    fun getString(key: String, default: String? = null): String? = store.decodeString(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean? = store.decodeBool(key, default)

    fun getInt(key: String, default: Int): Int? = store.decodeInt(key, default)

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = store.decodeParcelable(key, clazz)

    fun removeKey(key: String) {
        store.removeValueForKey(key)
    }

    companion object {
        @get:JvmName("instanceHolder")
        val instance: StoreUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StoreUtils() }

        @JvmStatic
        fun getInstance(): StoreUtils = instance

        /**
         * Opens the store with its files under path; call once before any get or put.
         */
        @JvmStatic
        fun initialize(context: Context, path: String) {
            MMKV.initialize(context, path, MMKVLogLevel.LevelInfo)
        }
    }
}
