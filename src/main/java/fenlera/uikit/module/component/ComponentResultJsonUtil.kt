/*
 * Builds the key={value}; string that ComponentResultJson parses, writing code and action every
 * time and msg and json only when non-null.
 */
package fenlera.uikit.module.component

import com.google.gson.Gson

object ComponentResultJsonUtil {

    fun toResultJson(code: Int = 0, action: Int = 0, msg: String? = null, jsonBean: Any? = null): String {
        val stringBuffer = StringBuffer()
        stringBuffer.append("code={$code};")
        stringBuffer.append("action={$action};")
        msg?.let {
            stringBuffer.append("msg={$it};")
        }
        // The bean is serialized with Gson, so code=1 with msg "ok" and no bean yields
        // "code={1};action={0};msg={ok};".
        jsonBean?.let {
            val jsonStr = Gson().toJson(it)
            stringBuffer.append("json={$jsonStr};")
        }
        return stringBuffer.toString()
    }
}
