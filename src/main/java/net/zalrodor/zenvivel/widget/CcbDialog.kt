/*
 * Shows a centered dialog on a transparent background, with a close button that dismisses it. The
 * confirm view is looked up in onCreate and exposed read-only, so it stays null until the dialog
 * is first shown, and callers must wire it after that.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView

import net.zalrodor.zenvivel.R

class CcbDialog(context: Context) : Dialog(context) {

    var confirmText: TextView? = null
        private set

    init {
        val window: Window = window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.ccb_dialog, null)
        setContentView(contentView)
        confirmText = contentView.findViewById(R.id.confirm_btn)
        contentView.findViewById<TextView>(R.id.close_btn).setOnClickListener(CcbDialogDismissListener(this))
    }
}
