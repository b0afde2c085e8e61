/*
 * Confirmation dialog with a close button, a title and a content text, all from one inflated
 * layout. init fixes the window look and width and inflates rootView. onCreate installs it and
 * looks up the two text views, so setDialogTitle and setDialogContent take effect only once the
 * dialog has been created, for example by show.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R

class BaseConfirmDialog(val mContext: Context): Dialog(mContext) {
    private val rootView: View

    private var titleView: TextView? = null

    private var contentView: TextView? = null

    fun setDialogTitle(title: String?) {
        // A null or empty title keeps the text the layout already shows, and before onCreate
        // titleView is null, so the call changes nothing.
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)
        rootView.findViewById<ImageView>(R.id.close_btn).setOnClickListener(ConfirmDismissListener(this))
        titleView = rootView.findViewById<TextView>(R.id.dialog_title)
        contentView = rootView.findViewById<TextView>(R.id.dialog_content)
    }


    init {
        val dialogWindow = this.window
        getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        getWindow()!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        val m = dialogWindow!!.windowManager
        val d = m.defaultDisplay // 获取屏幕宽、高度
        val p = getWindow()!!.attributes // 获取对话框当前的参数值
        // Example: on a 1080-pixel-wide display the dialog is 810 pixels wide.
        p.width = (d.width * 0.75).toInt() // 宽度设置为屏幕的0.75
        p.y = 0 //设置y坐标
        dialogWindow.setAttributes(p)
        rootView = LayoutInflater.from(mContext).inflate(R.layout.coupon_user_dialog, null)

    }

    fun setDialogContent(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            contentView?.text = content
        }
    }

}
