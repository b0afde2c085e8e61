package fenlera.log.module

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * All output is dropped until open() is called, and nothing here turns it off again. Every entry
 * uses the tag LogUtil.
 */
object LogUtil {
    private var open: Boolean = false

    private const val TAG = "LogUtil"

    private const val VERBOSE = Log.VERBOSE
    private const val DEBUG = Log.DEBUG
    private const val INFO = Log.INFO
    private const val WARN = Log.WARN
    private const val ERROR = Log.ERROR
    private const val ASSERT = Log.ASSERT

    /**
     * Check whether the stack frame belongs to native code, Thread or LogUtil itself
     * @return Whether the stack frame should be skipped
     */
    private fun StackTraceElement.ignorable(): Boolean {
        // Extension functions declared in this object belong to the LogUtil class, so frames of
        // v(), d() and the others are skipped as well. The Thread frame is getStackTrace itself.
        return isNativeMethod || className == Thread::class.java.name || className == LogUtil::class.java.name
    }

    /**
     * Get the first stack frame outside of the logger
     * @return The stack frame describing the caller
     */
    private fun locateLogTrace(): String {
        val stackTrace = Thread.currentThread().stackTrace
        if (stackTrace.isEmpty()) {
            return "stackTrace is empty"
        }

        // The first frame left is the code that called the log function, printed as its class,
        // method, file and line.
        for (trace in stackTrace) {
            if (!trace.ignorable()) {
                return trace.toString()
            }
        }
        return "stackTrace is empty"
    }

    /**
     * Format the log
     * @param any Log information
     */
    private fun formatData(any: Any?): String {
        // A Throwable prints its own stack trace instead of the caller line.
        if (any is Throwable) return any.stackTraceToString()
        return """
                        |at ${locateLogTrace()}
                        |$any
                    """.trimMargin()
    }

    /**
     * Replace escaped slashes with plain ones
     * @return The string without escaped slashes
     */
    internal fun String?.getEscape(): String? = this?.replace("\\/", "/")

    internal fun isOpen(): Boolean = open

    /**
     * Print logs of any type
     * @param t Log type
     * @param any Log details
     */
    private fun log(t: Int, any: Any?) {
        if (!open) return

        try {
            // A null value is printed as the text "null", still with the caller line.
            Log.println(
                t,
                TAG,
                formatData(
                    any ?: "null"
                )
            )
        } catch (e: Exception) {
            e.throwable()
        }
    }

    /**
     * Print logs in json format
     * @param t Log type
     * @param text Log details
     */
    private fun json(t: Int, text: String?) {
        if (!open) return

        if (text == null) {
            log(t, null)
            return
        }

        try {
            val message = text.trim()
            if (message.startsWith("{")) {
                val jsonObject = JSONObject(message)
                val formatJson = jsonObject.toString(2).getEscape()
                log(t, formatJson)
            } else if (message.startsWith("[")) {
                val jsonArray = JSONArray(message)
                val formatJson = jsonArray.toString(2).getEscape()
                log(t, formatJson)
            } else {
                // Text not starting with { or [ is reported at ERROR whatever level was asked for,
                // and the text itself is not printed.
                log(ERROR, "Invalid Json")
            }
        } catch (e: Exception) {
            // Malformed JSON is logged as its exception at ERROR rather than at level t.
            e.throwable()
        }
    }

    /**
     * Open LogUtil
     */
    fun open() {
        open = true
    }

    /**
     * Prints throwable only.
     */
    fun Throwable?.throwable() {
        // Always logs at ERROR. A null receiver prints "null".
        log(ERROR, this)
    }

    /**
     * Prints the receiver as a log.
     */
    fun String?.v() {
        log(VERBOSE, this)
    }

    /**
     * Prints the receiver as a log.
     */
    fun String?.d() {
        log(DEBUG, this)
    }

    /**
     * Prints the receiver as a log.
     */
    fun String?.i() {
        log(INFO, this)
    }

    /**
     * Prints the receiver as a log.
     */
    fun String?.w() {
        log(WARN, this)
    }

    /**
     * Prints the receiver as a log.
     */
    fun String?.e() {
        log(ERROR, this)
    }

    /**
     * Prints the receiver as a log in json format.
     */
    fun String?.vJson() {
        json(VERBOSE, this)
    }

    /**
     * Prints the receiver as a log in json format.
     */
    fun String?.dJson() {
        json(DEBUG, this)
    }

    /**
     * Prints the receiver as a log in json format.
     */
    fun String?.iJson() {
        json(INFO, this)
    }

    /**
     * Prints the receiver as a log in json format.
     */
    fun String?.wJson() {
        json(WARN, this)
    }

    /**
     * Prints the receiver as a log in json format.
     */
    fun String?.eJson() {
        json(ERROR, this)
    }
}
