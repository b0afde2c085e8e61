/*
 * A centered dialog with a transparent window background whose continue button only dismisses it.
 * Outside taps do not close it, but the back key still can.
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

class StationConfirmDialog2(context: Context) : Dialog(context) {
    private var content: View? = null

    init {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated here rather than in init, so content stays null until the dialog
        // is created.
        content = LayoutInflater.from(context).inflate(R.layout.station_confirm_dialog2, null)
        setContentView(content)
        content!!.findViewById<Button>(R.id.continue_pay_btn).setOnClickListener { dismiss() }

    }


}
