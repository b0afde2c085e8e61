/*
 * Decides on each text change whether the KPayEvaluateActivity comment holds more than blanks,
 * then refreshes the submit state; the other two callbacks do nothing.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class EvaluateTextWatcher(private val activity: KPayEvaluateActivity) : TextWatcher{
    override fun afterTextChanged(s: Editable) {


    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val text = s.toString()

        var length: Int = text.length - 1
        var len = 0
        var isSearch = false

        // Trims by hand: len skips leading chars <= ' ', then length skips trailing ones; "  ab "
        // ends with len=2, length=3, so the slice below is "ab".
        while (len <= length) {
            val c = text[if (!isSearch) len else length]

            if (!isSearch) {
                if (c > ' ') {
                    isSearch = true
                } else {
                    len++
                }
            } else {
                if (c > ' ') {
                    break
                } else {
                    length--
                }
            }

        }
        // For all-blank text such as "  ", len=2 and length=1 give an empty slice, so commenting
        // is turned off.
        if (TextUtils.isEmpty(text.subSequence(len, length + 1).toString())) {
            KPayEvaluateActivity.setCommentEnabled(activity, false)
            KPayEvaluateActivity.refreshSubmit(activity)
        } else {
            KPayEvaluateActivity.setCommentEnabled(activity, s.isNotEmpty())
            KPayEvaluateActivity.refreshSubmit(activity)
        }
    }
}
