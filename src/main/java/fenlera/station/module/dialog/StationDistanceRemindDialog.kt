/*
 * Shows a reminder dialog with a station name and a message taken from the fragment arguments, and
 * reports which of its two buttons was tapped through one stored callback. newInstance packs both
 * strings into a Bundle, initialize reads them back and wires the buttons, and listener must be
 * called before a tap for the choice to be delivered.
 */
package fenlera.station.module.dialog

import android.os.Bundle
import android.view.View
import fenlera.station.module.R
import fenlera.station.module.databinding.StationDestanceRemindDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class StationDistanceRemindDialog : BaseBindDialogFragment<StationDestanceRemindDialogBinding>() {
    private var method: ((Int) -> Unit)? = null
    companion object {
        @JvmStatic
        fun newInstance(stationName: String, msg: String): StationDistanceRemindDialog {
            return StationDistanceRemindDialog().apply {
                val bundle = Bundle()
                bundle.putString("stationName", stationName)
                bundle.putString("msg", msg)
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.station_destance_remind_dialog
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val stationName = it.getString("stationName")
            val msg = it.getString("msg")
            // If a key is missing, getString gives null and toString turns it into the text
            // "null".
            binding.stationTvName.text = stationName.toString()
            binding.stationMsg.text = msg.toString()
        }
        binding.stationTvISee.setOnClickListener {
            dismiss()
            // Code 0 means this button and 1 means the refresh button; the dialog is dismissed
            // before the callback runs.
            method?.invoke(0)
        }
        binding.stationTvRefresh.setOnClickListener {
            dismiss()
            method?.invoke(1)
        }
    }

    fun listener(method: ((Int) -> Unit)?) {
        this.method = method
    }

}
