package fenlera.common.module.utils

import android.app.Application
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import com.getkeepsafe.relinker.b_2
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVUtil {
    /**
     * Must be assigned by init before any other member runs; Kotlin throws
     * UninitializedPropertyAccessException on an earlier read.
     */
    lateinit var mks: MMKV

    fun init(
        context: Application,
        levelInfo: MMKVLogLevel = MMKVLogLevel.LevelInfo,
    ) {
        // Android may delete cache-directory files when storage runs low, so values kept here can
        // disappear.
        val mmkvRootDir = "${context.cacheDir.absoluteFile.absolutePath}/mks"
        if (Build.VERSION.SDK_INT == 19) {
            // API 19 通过 ReLinker 加载 so 库
            MMKV.k0(
                context, mmkvRootDir,
                { libName: String? -> b_2.b(context, libName) }, levelInfo
            )
        } else {
            MMKV.m0(context, mmkvRootDir, levelInfo)
        }
        mks = MMKV.A()
    }

    /**
     * The branch is chosen by the runtime type of default, and the result has that type, so
     * callers cast it back. A default of any other type returns an empty string, not the default.
     */
    fun decode(key: String, default: Any): Any {
        if (default is Int) {
            return mks.q(key, default)
        }
        if (default is String) {
            // A null result falls back to default, keeping the non-null Any return.
            return mks.w(key, default) ?: default
        }
        if (default is Boolean) {
            return mks.i(key, default)
        }
        if (default is Float) {
            return mks.o(key, default)
        }
        if (default is Double) {
            return mks.m(key, default)
        }
        if (default is Long) {
            return mks.s(key, default)
        }
        if (default is MutableSet<*>) {
            return mks.y(key, default as MutableSet<String?>) ?: default
        }
        if (default is ByteArray) {
            return mks.k(key, default) ?: default
        }
        return ""
    }

    /**
     * The key is the runtime class's full name, so each class holds one slot and a later encode of
     * the same class overwrites it. Parcelable is checked first, so only other objects go through
     * Gson as a JSON string.
     */
    fun encode(obj: Any): Boolean {
        return if (obj is Parcelable) {
            mks.O(obj::class.java.name, obj)
        } else {
            mks.Q(obj::class.java.name, Gson().toJson(obj))
        }
    }

    /**
     * Returns true only after a supported type was written. Unsupported types and any exception
     * during a write give false.
     */
    fun encode(key: String, any: Any): Boolean {
        try {
            if (any is Int) {
                mks.K(key, any)
            } else if (any is String) {
                mks.Q(key, any)
            } else if (any is Boolean) {
                mks.U(key, any)
            } else if (any is Float) {
                mks.I(key, any)
            } else if (any is Double) {
                mks.G(key, any)
            } else if (any is Long) {
                mks.M(key, any)
            } else if (any is MutableSet<*>) {
                mks.S(key, any as MutableSet<String?>)
            } else if (any is ByteArray) {
                mks.W(key, any)
            } else if (any is Parcelable) {
                mks.O(key, any)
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
        return mks.q(key, defaultValueInt)
    }

    fun encodeInt(key: String, value: Int) {
        mks.K(key, value)
    }

    fun decodeString(
        key: String, default: String
    ): String {
        return mks.w(key, default) ?: default
    }

    fun encodeString(key: String, str: MutableSet<String?>) {
        mks.S(key, str)
    }

    fun decodeBool(
        key: String, defaultValueBool: Boolean
    ): Boolean {
        return mks.i(key, defaultValueBool)
    }

    fun encodeBool(key: String, value: Boolean) {
        mks.U(key, value)
    }

    fun decodeFloat(
        key: String, defaultValueFloat: Float
    ): Float {
        return mks.o(key, defaultValueFloat)
    }

    fun encodeFloat(key: String, value: Float) {
        mks.I(key, value)
    }

    fun decodeDouble(
        key: String, defaultValueDouble: Double,
    ): Double {
        return mks.m(key, defaultValueDouble)
    }

    fun encodeDouble(key: String, value: Double) {
        mks.G(key, value)
    }

    fun decodeSet(
        key: String, default: Any
    ): MutableSet<String?> {
        // Throws ClassCastException when default is not a MutableSet.
        val defaultValueSet = default as MutableSet<String?>
        return mks.y(key, defaultValueSet) ?: defaultValueSet
    }

    fun encodeSet(key: String, content: MutableSet<String?>): Boolean {
        // An empty key is refused without writing.
        if (TextUtils.isEmpty(key)) {
            return false
        }
        mks.S(key, content)
        return true
    }

    fun decodeByte(
        key: String, default: ByteArray
    ): ByteArray {
        return mks.k(key, default) ?: default
    }

    fun encodeByte(key: String, str: ByteArray) {
        mks.W(key, str)
    }

    fun decodeLong(key: String, defaultValueLong: Long): Long {
        return mks.s(key, defaultValueLong)
    }

    fun encodeLong(key: String, value: Long) {
        mks.M(key, value)
    }

    fun <T : Parcelable?> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mks?.t(key, tClass)
    }

    fun <T : Parcelable?> encodeParcelable(key: String, parcelable: T?) {
        // A null parcelable writes nothing, so any stored value stays.
        parcelable ?: return
        mks?.O(key, parcelable)
    }

    fun containsKey(key: String): Boolean {
        return mks.e(key)
    }

    /**
     * 移除全部
     */

    fun removeKeyAll() {
        mks.clearAll()
    }

    /**
     * 移除一个
     */
    fun removeKey(key: String) {
        mks.K0(key)
    }

    /**
     * Unlike encode, sets are not handled here; unsupported types are dropped and nothing reports
     * it.
     */
    fun with(with: String, key: String, any: Any) {
        val mmkv = MMKV.v0(with)
        if (any is Int) {
            mmkv.K(key, any)
        } else if (any is String) {
            mmkv.Q(key, any)
        } else if (any is Boolean) {
            mmkv.U(key, any)
        } else if (any is Float) {
            mmkv.I(key, any)
        } else if (any is Double) {
            mmkv.G(key, any)
        } else if (any is Long) {
            mmkv.M(key, any)
        } else if (any is Parcelable) {
            mmkv.O(key, any)
        } else if (any is ByteArray) {
            mmkv.W(key, any)
        }
    }

}
