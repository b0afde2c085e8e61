/*
 * Shows a bottom-anchored dialog from the choose-pay layout that stretches to the full display
 * width and uses the dialog window animation. The init block runs at construction, before
 * onCreate. It blocks cancelling by the back key and by an outside tap, so the dialog closes only
 * when dismiss is called.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import net.zalrodor.zenvivel.R

/**
 * 底部弹窗
 */
class ChoosePayBottomDialog(private val mContext: Context) : Dialog(mContext) {
    private var contentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.contentView = LayoutInflater.from(mContext).inflate(R.layout.choose_pay_bottom_dialog, null)
        setContentView(this.contentView)
        val window = window
        val windowLayoutParams = window!!.attributes
        val ws = window.windowManager
        val display = ws.defaultDisplay //获取屏幕当前分辨率
        // Changing only the width keeps the other window attributes, such as the bottom gravity
        // set in init.
        windowLayoutParams.width = display.width //设置当前窗口的宽为屏幕的宽
        window.attributes = windowLayoutParams
    }

    init {
        val window = window
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}
