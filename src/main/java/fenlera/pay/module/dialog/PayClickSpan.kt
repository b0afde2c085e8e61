/*
 * Draws a span of text in a set color without underline, and on tap passes the stored url string
 * to CallUtils.callPhone.
 */
package fenlera.pay.module.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import fenlera.common.module.lication.ApplicationProvider
import fenlera.common.module.utils.CallUtils

class PayClickSpan constructor(var colorId: Int, var url: String) : ClickableSpan() {


    override fun onClick(widget: View) {
        CallUtils.callPhone(ApplicationProvider.appContext, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // TextPaint takes an ARGB value here, so colorId must already be a color int, not a
        // resource id.
        ds.color = colorId
        ds.isUnderlineText = false
    }
}
