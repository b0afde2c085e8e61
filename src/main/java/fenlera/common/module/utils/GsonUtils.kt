package fenlera.common.module.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
