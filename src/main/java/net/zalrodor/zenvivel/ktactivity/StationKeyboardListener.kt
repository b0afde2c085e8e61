/*
 * Mirrors text from the custom keyboard into the left tab's detail input field and then asks the
 * activity to refresh its next button. Empty text also hides the oil mass, max discount and min
 * text labels and clears the oil mass text. tabLeftView must be set before any input, or the !!
 * calls throw.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.MyKeyboardView

class StationKeyboardListener(private val activity: KStationDetailActivity2) : MyKeyboardView.OnInputChangeListener {
    override fun onInputChanged(text: String) {
        if (text.isNullOrEmpty()) {
            activity.tabLeftView!!.findViewById<TextView>(R.id.oil_mass_tv).visibility = View.GONE
            activity.tabLeftView!!.findViewById<TextView>(R.id.max_discount).visibility = View.GONE
            activity.tabLeftView!!.findViewById<TextView>(R.id.min_text).visibility = View.GONE
        }
        activity.tabLeftView!!.findViewById<EditText>(R.id.detail_input_et).setText(text)
        // Puts the cursor after the last character, e.g. text "123" gives position 3.
        activity.tabLeftView!!.findViewById<EditText>(R.id.detail_input_et).setSelection(text.length)
        if (TextUtils.isEmpty(text)) {
            activity.tabLeftView!!.findViewById<TextView>(R.id.oil_mass_tv).text = ""
        }
        activity.refreshNextButtonState()
    }

}
