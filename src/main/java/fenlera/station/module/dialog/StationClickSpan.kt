/*
 * Makes a run of text tappable: a tap opens url as a static web page, and the run is drawn in
 * colorId, used directly as a colour value, with no underline.
 */
package fenlera.station.module.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import fenlera.web.export.router.WebServiceUtil

class StationClickSpan(var context: Context, var colorId: Int, var url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebServiceUtil.navigateStaticPage(url = url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = colorId
        ds.isUnderlineText = false
    }
}
