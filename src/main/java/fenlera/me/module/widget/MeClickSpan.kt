/*
 * Clickable text span that opens a fixed static web page when tapped and draws its text in the
 * given colour without underline.
 */
package fenlera.me.module.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import fenlera.common.module.utils.StaticUrl
import fenlera.web.export.router.WebServiceUtil

class MeClickSpan(var context: Context, var colorId: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebServiceUtil.navigateStaticPage(url = StaticUrl.domainMame + "/sys/c/useCancel.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // colorId is written straight into the paint, so it must hold a colour value.
        ds.color = colorId
        ds.isUnderlineText = false
    }
}
