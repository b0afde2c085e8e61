/*
 * Wraps one MMKV key-value store for app-wide persistence, which init sets up under the app's
 * files directory. init must run once before any other member, because mks is a lateinit field and
 * every reader and writer except with goes through it. The generic decode and encode methods pick
 * the MMKV call from the runtime type of the value or default, while the typed helpers each call
 * one MMKV method. with instead writes to a separately named MMKV instance.
 */
package fenlera.common.module.utils

import android.app.Application
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import com.getkeepsafe.relinker.ReLinker
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVUtil {
    /**
     * Default instance assigned by init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mks: MMKV

    fun init(
        context: Application,
        levelInfo: MMKVLogLevel = MMKVLogLevel.LevelInfo,
    ) {
        // Kept under the files directory: Android may delete cache-directory files when storage
        // runs low, and the values must stay.
        val mmkvRootDir = "${context.filesDir.absoluteFile.absolutePath}/mks"
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // API 19 通过 ReLinker 加载 so 库
            MMKV.initialize(
                context, mmkvRootDir,
                { libName: String? -> ReLinker.loadLibrary(context, libName) }, levelInfo
            )
        } else {
            MMKV.initialize(context, mmkvRootDir, levelInfo)
        }
        mks = MMKV.defaultMMKV()
    }

    /**
     * The type of default chooses both the MMKV reader and the result type: decode("size", 0)
     * calls decodeInt and yields an Int, while decode("name", "") yields a String and falls back
     * to default when MMKV returns null.
     */
    fun decode(key: String, default: Any): Any {
        if (default is Int) {
            return mks.decodeInt(key, default)
        }
        if (default is String) {
            return mks.decodeString(key, default) ?: default
        }
        if (default is Boolean) {
            return mks.decodeBool(key, default)
        }
        if (default is Float) {
            return mks.decodeFloat(key, default)
        }
        if (default is Double) {
            return mks.decodeDouble(key, default)
        }
        if (default is Long) {
            return mks.decodeLong(key, default)
        }
        if (default is MutableSet<*>) {
            return mks.decodeStringSet(key, default as MutableSet<String?>) ?: default
        }
        if (default is ByteArray) {
            return mks.decodeBytes(key, default) ?: default
        }
        // Any other default type, such as a List, gets an empty String back rather than the
        // default.
        return ""
    }

    /**
     * The key is the fully qualified class name, so each class keeps one stored value and a later
     * object of the same class overwrites it; non-Parcelable objects are saved as Gson JSON
     * strings.
     */
    fun encode(obj: Any): Boolean {
        return if (obj is Parcelable) {
            mks.encode(obj::class.java.name, obj)
        } else {
            mks.encode(obj::class.java.name, Gson().toJson(obj))
        }
    }

    fun encode(key: String, any: Any): Boolean {
        // Returns true only when one of the listed types matched and its write did not throw;
        // MMKV's own Boolean result is ignored.
        try {
            if (any is Int) {
                mks.encode(key, any)
            } else if (any is String) {
                mks.encode(key, any)
            } else if (any is Boolean) {
                mks.encode(key, any)
            } else if (any is Float) {
                mks.encode(key, any)
            } else if (any is Double) {
                mks.encode(key, any)
            } else if (any is Long) {
                mks.encode(key, any)
            } else if (any is MutableSet<*>) {
                mks.encode(key, any as MutableSet<String?>)
            } else if (any is ByteArray) {
                mks.encode(key, any)
            } else if (any is Parcelable) {
                mks.encode(key, any)
            } else {
                return false
            }
            return true
        } catch (e: Exception) {
        }
        return false
    }

    fun decodeInt(
        key: String, defaultValueInt: Int
    ): Int {
        return mks.decodeInt(key, defaultValueInt)
    }

    fun encodeInt(key: String, value: Int) {
        mks.encode(key, value)
    }

    fun decodeString(
        key: String, default: String
    ): String {
        return mks.decodeString(key, default) ?: default
    }

    /**
     * Stores a set of strings, not a single String, under key.
     */
    fun encodeString(key: String, str: MutableSet<String?>) {
        mks.encode(key, str)
    }

    fun decodeBool(
        key: String, defaultValueBool: Boolean
    ): Boolean {
        return mks.decodeBool(key, defaultValueBool)
    }

    fun encodeBool(key: String, value: Boolean) {
        mks.encode(key, value)
    }

    fun decodeFloat(
        key: String, defaultValueFloat: Float
    ): Float {
        return mks.decodeFloat(key, defaultValueFloat)
    }

    fun encodeFloat(key: String, value: Float) {
        mks.encode(key, value)
    }

    fun decodeDouble(
        key: String, defaultValueDouble: Double,
    ): Double {
        return mks.decodeDouble(key, defaultValueDouble)
    }

    fun encodeDouble(key: String, value: Double) {
        mks.encode(key, value)
    }

    fun decodeSet(
        key: String, default: Any
    ): MutableSet<String?> {
        // Unchecked cast: a default that is not a set throws ClassCastException here.
        val defaultValueSet = default as MutableSet<String?>
        return mks.decodeStringSet(key, defaultValueSet) ?: defaultValueSet
    }

    fun encodeSet(key: String, content: MutableSet<String?>): Boolean {
        // TextUtils.isEmpty rejects the empty key, so nothing is written and false is returned.
        if (TextUtils.isEmpty(key)) {
            return false
        }
        mks.encode(key, content)
        return true
    }

    fun decodeByte(
        key: String, default: ByteArray
    ): ByteArray {
        return mks.decodeBytes(key, default) ?: default
    }

    fun encodeByte(key: String, str: ByteArray) {
        mks.encode(key, str)
    }

    fun decodeLong(key: String, defaultValueLong: Long): Long {
        return mks.decodeLong(key, defaultValueLong)
    }

    fun encodeLong(key: String, value: Long) {
        mks.encode(key, value)
    }

    fun <T : Parcelable?> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mks?.decodeParcelable(key, tClass)
    }

    fun <T : Parcelable?> encodeParcelable(key: String, parcelable: T?) {
        // A null parcelable leaves any value already stored under key unchanged.
        parcelable ?: return
        mks?.encode(key, parcelable)
    }

    fun containsKey(key: String): Boolean {
        return mks.containsKey(key)
    }

    /**
     * 移除全部
     */

    fun removeKeyAll() {
        // Clears only the default instance, not the stores opened through with.
        mks.clearAll()
    }

    /**
     * 移除一个
     */
    fun removeKey(key: String) {
        mks.removeValueForKey(key)
    }

    /**
     * Opens the MMKV instance named by with on each call and writes there; a type outside the
     * listed ones, such as a set, is dropped without any signal to the caller.
     */
    fun with(with: String, key: String, any: Any) {
        val mmkv = MMKV.mmkvWithID(with)
        if (any is Int) {
            mmkv.encode(key, any)
        } else if (any is String) {
            mmkv.encode(key, any)
        } else if (any is Boolean) {
            mmkv.encode(key, any)
        } else if (any is Float) {
            mmkv.encode(key, any)
        } else if (any is Double) {
            mmkv.encode(key, any)
        } else if (any is Long) {
            mmkv.encode(key, any)
        } else if (any is Parcelable) {
            mmkv.encode(key, any)
        } else if (any is ByteArray) {
            mmkv.encode(key, any)
        }
    }

}
