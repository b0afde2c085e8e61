/*
 * Shows a dialog anchored to the bottom of the screen, with a transparent background and the
 * dialogWindowAnim animation, holding the oil-type layout. The init block styles the window at
 * construction. onCreate then sets the content, sizes the window to full display width and 40% of
 * display height, and makes the close image dismiss the dialog.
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

class DetailSelectOilTypeDialog(private val mContext: Context) : Dialog(mContext) {
    private var content: View? = null

    init {
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(mContext).inflate(R.layout.detail_select_oil_type_dialog, null)
        setContentView(content)

        val lp = window.attributes

        val defaultDisplay = window.windowManager.defaultDisplay
        lp.width = defaultDisplay.width
        // The height is truncated by toInt; for example, a 1920 px tall display gives 768 px.
        lp.height = (defaultDisplay.height * 0.4).toInt()
        // The width and height only take effect once the edited attributes are assigned back to
        // the window.
        window.attributes = lp

        val mImageView = content!!.findViewById(R.id.close_img) as ImageView
        mImageView.setOnClickListener {
            dismiss()
        }
    }
}
