/*
 * Shows a dialog pinned to the bottom of the screen with a transparent background, built from the
 * bottom_dialog layout, which neither the back key nor an outside tap can cancel. The layout is
 * inflated only in onCreate, and the cancel text gets a listener built with this dialog.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import net.zalrodor.zenvivel.R

class BottomDialog2 (context: Context): Dialog(context){
    private var contentView : View? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Returns null until onCreate has inflated the layout, since contentView starts out null.
     */
    fun getSaveTextView() : TextView ?{
        return contentView?.findViewById(R.id.tv_save)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contentView = LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null)
        setContentView(contentView!!)
        val cancelTxt = contentView!!.findViewById<TextView>(R.id.tv_cancel)
        cancelTxt.setOnClickListener(OilDialogDismissListener(this@BottomDialog2))
    }
}
