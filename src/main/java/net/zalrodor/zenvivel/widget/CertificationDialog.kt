/*
 * Shows a centered certification prompt that outside touches cannot cancel. It exposes its main
 * image button for the caller to act on. The close image and an underlined text label both dismiss
 * it.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R

class CertificationDialog(context: Context) : Dialog(context) {

    /**
     * Assigned only in onCreate, so getAuthBtn returns null until the dialog has been shown once.
     */
    private var go_auth_btn: ImageView? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    fun getAuthBtn(): ImageView? {
        return go_auth_btn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.certification_dialog, null)
        setContentView(view)
        go_auth_btn = view.findViewById<ImageView>(R.id.certification_btn)
        var close_view = view.findViewById<TextView>(R.id.close_view)
        var pt = close_view.getPaint()
        // Assigning flags replaces the paint's whole flag set with underline alone, clearing any
        // flags it held before.
        pt.flags = Paint.UNDERLINE_TEXT_FLAG

        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.close_view).setOnClickListener {
            dismiss()
        }
    }

}
