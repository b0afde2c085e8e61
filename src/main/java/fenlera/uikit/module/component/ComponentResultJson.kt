/*
 * Parses strings built by ComponentResultJsonUtil.toResultJson into fields, leaving defaults for
 * any key that is absent.
 */
package fenlera.uikit.module.component

data class ComponentResultJson(
    var rawResult:String,
    var code: Int = 0,
    var action: Int = 0,
    var msg:String? = null,
    var json:String? = null
){

    init {
        // A split happens only at a ';' followed by a known key and "={", or at the end. So
        // "code={2};msg={a;b};" gives code 2 and msg "a;b".
        val splitArray = rawResult.split(Regex(";(?=(?:code|action|msg|json)=\\{|$)"))
        splitArray.forEach {
            if (it.startsWith("code")) {
                val codeResult = getValue(it, "code")
                code = codeResult?.toInt() ?: 0
            }
            if (it.startsWith("action")) {
                val actionResult = getValue(it, "action")
                action = actionResult?.toInt() ?: 0
            }
            if (it.startsWith("msg")) {
                msg = getValue(it, "msg")
            }
            if (it.startsWith("json")) {
                json = getValue(it, "json")
            }
        }
    }

    // Takes the text between "key={" and the last '}' of the segment
    private fun getValue(segment: String, key: String): String {
        val keyTmp = "$key={"
        // The value starts right after "key={" and runs to the segment's last '}'.
        val index = segment.indexOf(keyTmp) + keyTmp.length
        return segment.substring(index, segment.lastIndexOf('}'))
    }

}
