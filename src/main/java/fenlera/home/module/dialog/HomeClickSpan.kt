/*
 * A clickable text span that opens its url through WebServiceUtil when tapped, and draws its text
 * range in one color without underline.
 */
package fenlera.home.module.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import fenlera.web.export.router.WebServiceUtil

/**
 * 点击 SpannableString 事件
 */
class HomeClickSpan(var context:Context, var colorId: Int, var url:String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        WebServiceUtil.navigateStaticPage(url = url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // colorId is applied as a raw ARGB color value, not as a resource id.
        ds.color = colorId
        ds.isUnderlineText = false
    }
}
