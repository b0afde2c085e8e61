/*
 * A bottom-anchored dialog that neither the back key nor an outside tap can cancel; only the
 * cancel text dismisses it. Its view is inflated in onCreate, so getSaveBtn returns null until the
 * dialog has been created.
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

class SelectBottomDialog(context: Context) : Dialog(context) {

    private var content: View? = null

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.BOTTOM)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(context).inflate(R.layout.bottom_dialog,null)
        setContentView(content)
        content!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * This is null before onCreate runs.
     */
    fun getSaveBtn(): TextView? {
        return content?.findViewById<TextView>(R.id.tv_save)
    }

}
