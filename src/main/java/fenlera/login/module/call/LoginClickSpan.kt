/*
 * A clickable text span that opens its url as a static web page and draws its text in colorId with
 * no underline.
 */
package fenlera.login.module.call

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import fenlera.web.export.router.WebServiceUtil

class LoginClickSpan(private var colorId: Int, private var url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebServiceUtil.navigateStaticPage(url = this.url)
    }

    /**
     * 重新该方法，可以重新设置相关属性
     * 没该方法默认文字颜色为蓝色，并且有下滑线
     * 如果重写该方法，可以通过&lt; u &gt;&lt;/ u &gt;标签实现是否有下划线
     *
     * @param ds TextPaint
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // colorId is used directly as the paint color, so pass a resolved color, not a resource
        // id.
        ds.color = colorId
        ds.isUnderlineText = false//去掉下划线
    }

}
