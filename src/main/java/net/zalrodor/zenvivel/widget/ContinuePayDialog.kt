/*
 * Centered dialog with a transparent background, inflated from station_confirm_dialog2 in
 * onCreate. Its continue_pay_btn only dismisses the dialog, through ContinuePayDismissListener.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import net.zalrodor.zenvivel.R

class ContinuePayDialog(context: Context) : Dialog(context) {

    /**
     * Assigned in onCreate, so reading it before the dialog is first created throws.
     */
    private lateinit var contentView: View

    init {
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        this.window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = LayoutInflater.from(context).inflate(R.layout.station_confirm_dialog2, null)
        setContentView(contentView)
        contentView.findViewById<Button>(R.id.continue_pay_btn).setOnClickListener(ContinuePayDismissListener(this@ContinuePayDialog))
    }
}
