package fenlera.uikit.module.component

data class ComponentResultJson(
    var rawResult:String,
    var code: Int = 0,
    var action: Int = 0,
    var msg:String? = null,
    var json:String? = null
){

    init {
        // Expects text such as "code={1};action={2};msg={ok};", the format ComponentResultJsonUtil
        // writes. Each segment is matched by its key prefix.
        val splitArray = rawResult.split(Regex(";(?=(?:code|action|msg|json)=\\{|$)"))
        splitArray.forEach {
            if (it.startsWith("code")) {
                val codeResult = gatValue(it, "code")
                // If the text between the braces is not a number, toInt throws.
                code = codeResult?.toInt() ?: 0
            }
            if (it.startsWith("action")) {
                val codeResult = gatValue(it, "action")
                action = codeResult?.toInt() ?: 0
            }
            if (it.startsWith("msg")) {
                msg = gatValue(it, "msg")
            }
            if (it.startsWith("json")) {
                json = gatValue(it, "json")
            }
        }
    }

    // Takes the text between "key={" and the last '}' of the segment
    private fun gatValue(it: String, key: String): String {
        // For example, "code={12}" gives index 6 and returns "12".
        val keyTmp = "$key={"
        val index = it.indexOf(keyTmp) + keyTmp.length
        return it.substring(index, it.lastIndexOf('}'))
    }

}
