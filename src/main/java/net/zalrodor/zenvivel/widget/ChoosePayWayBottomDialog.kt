/*
 * Presents a full-width dialog anchored to the screen bottom with a window animation style.
 * Neither the back key nor an outside touch dismisses it, so it closes only when code calls
 * dismiss. Its layout is inflated in onCreate, and no view handlers are attached here.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import net.zalrodor.zenvivel.R

class ChoosePayWayBottomDialog(private val mContext: Context) : Dialog(mContext) {
    /**
     * Set only in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var content: View

    init {
        val window = getWindow()
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(false)
            // The back key is also ignored, not just outside touches.
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(mContext).inflate(R.layout.choose_pay_bottom_dialog, null);
        setContentView(content);
        val attrs = this.window!!.getAttributes();
        val windowManager = this.window!!.windowManager; // 获取窗口管理器
        val display = windowManager.defaultDisplay; // 获取屏幕分辨率
        // The width equals the full display width, while the height keeps whatever the attributes
        // already hold.
        attrs.width = display.getWidth()
        this.window!!.setAttributes(attrs)
        if (content == null) {
            return
        }
    }
}
