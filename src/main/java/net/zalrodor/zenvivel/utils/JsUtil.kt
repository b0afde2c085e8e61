/*
 * Runs a named JavaScript function with the Rhino engine and builds fixed-order string argument
 * lists. runScript gives each call its own Rhino Context and a fresh standard scope, so nothing
 * carries over between calls. Both list builders turn null or empty values into empty strings so
 * every slot keeps its position, and they log the list as JSON.
 */
package net.zalrodor.zenvivel.utils

import android.text.TextUtils
import com.google.gson.Gson
import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptableObject

object JsUtil {

    fun runScript(js: String, functionName: String, jsArgs: Array<Any>, classLoader: ClassLoader): String? {
        val context = Context.enter()
        // Level -1 selects Rhino's interpreted mode, which runs scripts without generating JVM
        // bytecode.
        context!!.optimizationLevel = -1
        try {
            val scope = context.initStandardObjects()
            // The script can reach this object and the given class loader through the globals
            // javaContext and javaLoader.
            ScriptableObject.putProperty(scope, "javaContext", Context.javaToJS(this, scope))
            ScriptableObject.putProperty(scope, "javaLoader", Context.javaToJS(classLoader, scope))
            // Evaluating the script first defines its top-level functions in scope; "Activity"
            // only names the source in error messages.
            context.evaluateString(scope, js, "Activity", 1, null)
            // If the script defines no function with this name, the cast throws
            // ClassCastException, which propagates after Context.exit runs.
            val fct = scope.get(functionName, scope) as Function
            val result = fct.call(context, scope, scope, jsArgs)
            // JS strings return as they are; wrapped Java objects and JS objects give their string
            // default value; anything else, such as a number, uses toString.
            return when (result) {
                is String -> result
                is NativeJavaObject -> {
                    result.getDefaultValue(String::class.java).toString()
                }
                is NativeObject -> result.getDefaultValue(String::class.java).toString()
                else -> result.toString()
            }
        } finally {
            // Pairs with Context.enter so the thread's Context is released even when evaluation or
            // the call throws.
            Context.exit()
        }
    }

    /**
     * Returns 15 entries in parameter order, and values are matched by position only. With all
     * defaults the result is ["","","","","","","1","0","","","","0","","",""].
     */
    fun insetJsList(inputMoney: String? = null, countryPrice: String? = null, stationPrice: String? = null, fenleraPrice: String? = null,
                    merchandiseJsonList: String? = null, oldSelectMerchandiseJson: String? = null, isPassUserLimitCount: String = "1",
                    userWantedCoupon: String = "0", userFeeRules: String? = null, isBuyEplus: String? = null, eplusJson: String? = null,
                    isPlateform: String = "0", activityRules: String? = null, extraFeeRules: String? = null,
                    extraActivityRules: String? = null): ArrayList<String> {
        val runJSArgsList: ArrayList<String> = ArrayList()
        // TextUtils.isEmpty treats null and "" alike, so both become "" here; the !! below is
        // reached only for non-empty values.
        if (TextUtils.isEmpty(inputMoney)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(inputMoney!!)
        if (TextUtils.isEmpty(countryPrice)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(countryPrice!!)
        if (TextUtils.isEmpty(stationPrice)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(stationPrice!!)
        if (TextUtils.isEmpty(fenleraPrice)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(fenleraPrice!!)
        if (TextUtils.isEmpty(merchandiseJsonList)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(merchandiseJsonList!!)
        if (TextUtils.isEmpty(oldSelectMerchandiseJson)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(oldSelectMerchandiseJson!!)
        // These non-null parameters fill indices 6 and 7 unchanged, defaulting to "1" and "0".
        runJSArgsList.add(isPassUserLimitCount)
        runJSArgsList.add(userWantedCoupon)
        if (TextUtils.isEmpty(userFeeRules)) {
            runJSArgsList.add("")
        } else {
            runJSArgsList.add(userFeeRules!!)
        }
        if (TextUtils.isEmpty(isBuyEplus)) {
            runJSArgsList.add("")
        } else {
            runJSArgsList.add(isBuyEplus!!)
        }
        if (TextUtils.isEmpty(eplusJson)) {
            runJSArgsList.add("")
        } else {
            runJSArgsList.add(eplusJson!!)
        }
        // Index 11, also added unchanged.
        runJSArgsList.add(isPlateform)
        if (TextUtils.isEmpty(activityRules)) {
            runJSArgsList.add("")
        } else {
            runJSArgsList.add(activityRules!!)
        }
        if (TextUtils.isEmpty(extraFeeRules)) {
            runJSArgsList.add("")
        } else {
            runJSArgsList.add(extraFeeRules!!)
        }
        if (TextUtils.isEmpty(extraActivityRules)) {
            runJSArgsList.add("")
        } else {
            runJSArgsList.add(extraActivityRules!!)
        }
        DebugLog.e(Gson().toJson(runJSArgsList))
        return runJSArgsList
    }

    /**
     * Pads six leading slots like insetJsList, so the result has six entries, or seven when type
     * is non-empty.
     */
    fun insetJsList2(inputMoney: String? = null, discountPrice: String? = null, countryPrice: String? = null, stationPrice: String? = null,
                     ejyPrice: String? = null, couponArray: String? = null, type: String? = null): ArrayList<String> {
        val runJSArgsList: ArrayList<String> = ArrayList()
        if (TextUtils.isEmpty(inputMoney)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(inputMoney!!)
        if (TextUtils.isEmpty(discountPrice)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(discountPrice!!)
        if (TextUtils.isEmpty(countryPrice)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(countryPrice!!)
        if (TextUtils.isEmpty(stationPrice)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(stationPrice!!)
        if (TextUtils.isEmpty(ejyPrice)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(ejyPrice!!)
        if (TextUtils.isEmpty(couponArray)) {
            runJSArgsList.add("")
        } else
            runJSArgsList.add(couponArray!!)
        // type is only appended when present
        if (type != null && !TextUtils.isEmpty(type)) {
            runJSArgsList.add(type)
        }
        DebugLog.e(Gson().toJson(runJSArgsList))
        return runJSArgsList
    }

}
