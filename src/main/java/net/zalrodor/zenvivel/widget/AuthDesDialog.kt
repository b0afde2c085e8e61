/*
 * Explanation dialog sized to 75% of the display width, with its content inflated at construction.
 * showCarType reveals one section, and the i_know_btn button dismisses the dialog through
 * AuthDesDismissListener.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

class AuthDesDialog(mContext: Context) : Dialog(mContext) {

    val dialogContext: Context = mContext

    /**
     * Inflated in init rather than in onCreate, so showCarType works even before the dialog is
     * first shown.
     */
    private lateinit var contentView: View
    private var titleText: TextView? = null
    private var contentText: TextView? = null

    init {
        val window = getWindow()
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        val manager = window!!.windowManager
        val display = manager!!.defaultDisplay
        val params = getWindow()!!.attributes
        // The width is 75% of the default display width, so a 1080 px display gives 810 px.
        params.width = (display!!.width * 0.75).toInt()
        window!!.attributes = params
        contentView = LayoutInflater.from(dialogContext).inflate(R.layout.auth_des_dialog, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView!!)
        contentView!!.findViewById<Button>(R.id.i_know_btn).setOnClickListener(AuthDesDismissListener(this@AuthDesDialog))

    }

    /**
     * Makes ll_private_car visible for type 1 or ll_other_car for type 2, and any other value does
     * nothing. A section made visible stays visible after later calls.
     */
    fun showCarType(type:Int){
        when(type){
            1 ->{
                contentView!!.findViewById<LinearLayout>(R.id.ll_private_car).visibility = View.VISIBLE
            }
            2 ->{
                contentView!!.findViewById<LinearLayout>(R.id.ll_other_car).visibility = View.VISIBLE
            }
        }
    }
}
