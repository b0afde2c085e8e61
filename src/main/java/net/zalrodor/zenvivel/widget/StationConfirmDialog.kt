/*
 * Confirmation dialog whose layout is inflated in onCreate. Its reset_select_btn dismisses the
 * dialog, and the caller supplies the action for continue_pay_btn through setOkClick.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import net.zalrodor.zenvivel.R

class StationConfirmDialog(context: Context) : Dialog(context) {

    /**
     * Null until onCreate, so setTitleText, setStationName and setOkClick throw if called before
     * the dialog has been created, for example before its first show.
     */
    private var contentView: View?=null

    init {
        val window = this.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    fun setTitleText(title:String){
        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)){
            contentView!!.findViewById<TextView>(R.id.title_tv).setText(title)
        }
    }

    fun setStationName(stationName:String?){
        if (!TextUtils.isEmpty(stationName)){
            contentView!!.findViewById<TextView>(R.id.station_name_tv).setText(stationName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = LayoutInflater.from(context).inflate(R.layout.station_confirm_dialog, null)
        setContentView(contentView!!)
        contentView!!.findViewById<Button>(R.id.reset_select_btn).setOnClickListener(StationConfirmDismissListener(this))
    }

    /**
     * The dialog stays open after this button is tapped unless the given listener dismisses it.
     */
    fun setOkClick(listener:View.OnClickListener){
        contentView!!.findViewById<Button>(R.id.continue_pay_btn).setOnClickListener(listener)
    }
}
