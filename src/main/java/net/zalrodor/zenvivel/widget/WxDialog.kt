/*
 * Dialog inflated from dialog_to_wx with two actions: letItGo dismisses the dialog and goWx hands
 * off to GoWxListener.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import net.zalrodor.zenvivel.R

class WxDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_to_wx)
        findViewById<TextView>(R.id.letItGo).setOnClickListener(LetItGoListener(this))
        findViewById<TextView>(R.id.goWx).setOnClickListener(GoWxListener(this))
    }

    /**
     * Gravity, outside-touch behavior and width are applied on every start. The width is 78% of
     * the display, so a 1080 px display gives 842 px.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? =window
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        val wm = window.windowManager
        val d = wm!!.defaultDisplay
        val lp = this.window!!.attributes
        lp.width =  (d.width*0.78).toInt()
        window.attributes = lp
    }
}
