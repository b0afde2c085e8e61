/*
 * Bottom dialog animated with the dialogWindowAnim style over a transparent window. It inflates
 * detail_select_oil_type_dialog and sizes itself to the full screen width and 40% of the screen
 * height. The close image dismisses it.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import net.zalrodor.zenvivel.R

class SelectOilTypeDialog(mContext: Context) : Dialog(mContext) {
    private lateinit var contentView: View
    private val dialogContext: Context = mContext

    init {
        window?.let {
            it.setWindowAnimations(R.style.dialogWindowAnim)  //设置窗口弹出动画
            it.setBackgroundDrawableResource(android.R.color.transparent)  //设置对话框背景为透明
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        contentView = LayoutInflater.from(dialogContext).inflate(R.layout.detail_select_oil_type_dialog, null)
        setContentView(contentView)
        //设置窗口大小
        val lp = window!!.attributes
        val d = window!!.windowManager.defaultDisplay //为获取屏幕宽、高
        lp.width = d.width  //设置窗口宽度
        // On a display 2000 px tall, the dialog is 800 px high.
        lp.height = (d.height * .4).toInt()  //设置窗口高度
        window!!.attributes = lp

        contentView.findViewById<ImageView>(R.id.close_img).setOnClickListener { dismiss() }
    }
}
