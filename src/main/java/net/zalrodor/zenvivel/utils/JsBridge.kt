/*
 * Runs a function defined in JavaScript text through the Rhino engine, and builds ordered string
 * lists of coupon or activity fields. callJsFunction enters a Rhino context and exposes this
 * object and a class loader to the script. It then evaluates the script, calls the named function,
 * turns the result into a String, and leaves the context in finally. The two list builders share
 * one pattern: each argument takes a fixed slot, null or empty values become empty strings, and
 * the list is logged as JSON before it is returned.
 */
package net.zalrodor.zenvivel.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptableObject

object JsBridge {
    /**
     * 通过js 脚本，调用js里的方法，并传回结果
     *
     * @param js           脚本
     * @param functionName js的方法名
     * @param jsArgs       方法的参数
     * @param classLoader  绑定到js引擎中的类加载器
     * @return js方法的执行结果
     */
    fun callJsFunction(js: String, functionName: String, jsArgs: Array<Any>, classLoader: ClassLoader): String? {
        // 创建上下文
        val context =  Context.enter()
        // 不编译成字节码
        context.optimizationLevel = -1
        // Context.enter binds the context to the current thread. The try makes sure every enter is
        // matched by Context.exit, even when evaluation or the call throws.
        try {
            //初始化环境
            val scope = context?.initStandardObjects()

            // 将本类绑定在js引擎中。
            ScriptableObject.putProperty(scope, "javaContext", Context.javaToJS(this, scope))
            // Both names become globals in the fresh scope before the script is evaluated, so the
            // script's own code can reach this object as javaContext and the supplied loader as
            // javaLoader.
            ScriptableObject.putProperty(scope, "javaLoader", Context.javaToJS(classLoader, scope))

            //执行js脚本
            context?.evaluateString(scope, js, "Activity", 1, null)

            // 取出方法
            val function = scope!!.get(functionName, scope) as Function
            // java执行js里的方法
            val result = function.call(context, scope, scope, jsArgs)

            // 将返回值转换成String

            return when (result) {
                is String -> result
                is NativeJavaObject -> result.getDefaultValue(String::class.java).toString()
                is NativeObject -> result.getDefaultValue(String::class.java).toString()
                else -> result.toString()
            }

        } finally {
            Context.exit()
        }
    }

    /**
     * couponModeId,activityId,userType,integer,activityConditions,couponName,isPassUserLimitCount,userWantedCoupon,couponstartTime,couponEndTime,couponConditions,isPlateform,couponModeType,enableConds,receiveConds
     */
    fun buildCouponParams(couponModeId: String? = null, activityId: String? = null, userType: String? = null, integer: String? = null, activityConditions: String? = null, couponName: String? = null, isPassUserLimitCount: String = "1", userWantedCoupon: String = "0", couponstartTime: String? = null, couponEndTime: String? = null, couponConditions: String? = null, isPlateform: String = "0", couponModeType: String? = null, enableConds: String? = null, receiveConds: String? = null): ArrayList<String> {
        // Returns exactly 15 entries in the order of the KDoc list. Positions, not names, carry
        // the meaning, so a consumer reads them by index. TextUtils.isEmpty treats null as empty,
        // so a missing optional field becomes an empty string.
        val paramsList: ArrayList<String> = ArrayList()

        if (TextUtils.isEmpty(couponModeId)) {
            paramsList.add("")
        } else {
            paramsList.add(couponModeId ?: "")
        }

        if (TextUtils.isEmpty(activityId)) {
            paramsList.add("")
        } else {
            paramsList.add(activityId ?: "")
        }

        if (TextUtils.isEmpty(userType)) {
            paramsList.add("")
        } else {
            paramsList.add(userType ?: "")
        }

        if (TextUtils.isEmpty(integer)) {
            paramsList.add("")
        } else {
            paramsList.add(integer ?: "")
        }

        if (TextUtils.isEmpty(activityConditions)) {
            paramsList.add("")
        } else {
            paramsList.add(activityConditions ?: "")
        }

        if (TextUtils.isEmpty(couponName)) {
            paramsList.add("")
        } else {
            paramsList.add(couponName ?: "")
        }

        // isPassUserLimitCount and userWantedCoupon are non-null with defaults of 1 and 0. They
        // are added unchecked at indexes 6 and 7, even when empty.
        paramsList.add(isPassUserLimitCount)
        paramsList.add(userWantedCoupon)

        if (TextUtils.isEmpty(couponstartTime)) {
            paramsList.add("")
        } else {
            paramsList.add(couponstartTime ?: "")
        }

        if (TextUtils.isEmpty(couponEndTime)) {
            paramsList.add("")
        } else {
            paramsList.add(couponEndTime ?: "")
        }

        if (TextUtils.isEmpty(couponConditions)) {
            paramsList.add("")

        } else {
            paramsList.add(couponConditions ?: "")
        }

        // isPlateform defaults to 0 and is likewise added as given, at index 11.
        paramsList.add(isPlateform)

        if (TextUtils.isEmpty(couponModeType)) {
            paramsList.add("")
        } else {
            paramsList.add(couponModeType ?: "")
        }

        if (TextUtils.isEmpty(enableConds)) {
            paramsList.add("")
        } else {
            paramsList.add(enableConds ?: "")
        }

        if (TextUtils.isEmpty(receiveConds)) {
            paramsList.add("")
        } else {
            paramsList.add(receiveConds ?: "")
        }

        // A new Gson instance serializes the list only for the debug log. The caller receives the
        // same list object.
        Logger.d(Gson().toJson(paramsList))
        return paramsList
    }

    /**
     * Builds six fixed slots, with null or empty arguments as empty strings, then appends
     * dateRange only when it has text, so the list holds 6 or 7 entries. For example, setting only
     * shopName gives an empty string, then shopName, then four more empty strings.
     */
    fun buildParamList(
            couponTmplNo: String? = null,
            shopName: String? = null,
            shopLocation: String? = null,
            activityId: String? = null,
            fullName: String? = null,
            activityName: String? = null,
            dateRange: String? = null): ArrayList<String> {

        val paramsList = ArrayList<String>()

        if (TextUtils.isEmpty(couponTmplNo)) {
            paramsList.add("")
        } else {
            // The !! cannot fail here: isEmpty returned false, and it returns true for null.
            paramsList.add(couponTmplNo!!)
        }

        if (TextUtils.isEmpty(shopName)) {
            paramsList.add("")
        } else {
            paramsList.add(shopName!!)
        }

        if (TextUtils.isEmpty(shopLocation)) {
            paramsList.add("")
        } else {
            paramsList.add(shopLocation!!)
        }

        if (TextUtils.isEmpty(activityId)) {
            paramsList.add("")
        } else {
            paramsList.add(activityId!!)
        }

        if (TextUtils.isEmpty(fullName)) {
            paramsList.add("")
        } else {
            paramsList.add(fullName!!)
        }

        if (TextUtils.isEmpty(activityName)) {
            paramsList.add("")
        } else {
            paramsList.add(activityName!!)
        }

        // Unlike the other fields, an absent or empty dateRange adds no slot at all rather than an
        // empty string.
        if (dateRange != null && !TextUtils.isEmpty(dateRange)) {
            paramsList.add(dateRange)
        }

        Logger.d(Gson().toJson(paramsList))
        return paramsList
    }
}
