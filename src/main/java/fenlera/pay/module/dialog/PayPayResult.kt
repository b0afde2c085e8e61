/*
 * Splits the semicolon-separated raw result when the object is built. It fills status, result and
 * memo from segments shaped like key={value}, and replaces any passed value when a matching
 * segment exists.
 */
package fenlera.pay.module.dialog

data class PayPayResult(
    var rawResult: String,
    var resultStatus: String? = null,
    var result: String? = null,
    var memo: String? = null
) {

    init {
        rawResult.split(";").forEach {
            if (it.startsWith("resultStatus")) {
                resultStatus = getValue(it, "resultStatus")
            }
            // Checking for "result={" keeps a resultStatus segment, which also starts with
            // "result", out of this field.
            if (it.startsWith("result={")) {
                result = getValue(it, "result")
            }
            if (it.startsWith("memo")) {
                memo = getValue(it, "memo")
            }
        }
    }

    private fun getValue(content: String, key: String): String {
        val prefix = "$key={"
        // Takes the text after "key={" up to the last "}", so "memo={ok}" yields "ok".
        return content.substring(content.indexOf(prefix) + prefix.length, content.lastIndexOf("}"))
    }

}
