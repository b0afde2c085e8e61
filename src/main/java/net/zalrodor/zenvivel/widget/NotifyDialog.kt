/*
 * Shows a centered prompt, three quarters of the screen wide, asking the user to turn on
 * notifications. Unlike the other dialogs here, the content view is inflated and its close and
 * open buttons are wired in the constructor, so onCreate only attaches that view to the window.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R

/**
 * 打开通知提示框
 */
class NotifyDialog(val mContext: Context):
    Dialog(mContext) {


    private val contentView: View

    init {
        val window = window!!

        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)

        setCanceledOnTouchOutside(false)

        // 处理弹框宽度问题
        val windowManager = window.windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val dialogParams = window.attributes
        // A display 1080 pixels wide gives 1080 × 0.75 = 810 pixels, truncated by toInt().
        dialogParams.width = (defaultDisplay.width * 0.75).toInt()
        window.attributes = dialogParams
        contentView = LayoutInflater.from(mContext).inflate(R.layout.notify_dialog, null)
        contentView.findViewById<ImageView>(R.id.close_img).setOnClickListener(NotifyDialogDismissListener(this))
        contentView.findViewById<TextView>(R.id.go_open).setOnClickListener(DownloadClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
    }
}
