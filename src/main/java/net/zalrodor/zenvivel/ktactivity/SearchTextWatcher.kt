/*
 * Debounces search input on KSearchActivity. Every edit stores the text as keyword. Empty text
 * hides the clear icon and reloads the history. Non-empty text reschedules a delayed searchWhat
 * message on the activity handler, so only the last edit within delayMillis reaches the handler.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R

class SearchTextWatcher(private val activity: KSearchActivity) : TextWatcher{
    override fun afterTextChanged(s: Editable) {
        Log.i("zyp", "afterTextChanged:" + s)
        activity.keyword = s.toString()
        // TextUtils.isEmpty treats null and "" alike. INVISIBLE hides the clear icon but keeps its
        // space in the layout.
        if (TextUtils.isEmpty(activity.keyword)) {
            (activity.findViewById<View>(R.id.clear) as ImageView?)!!.visibility = View.INVISIBLE
            activity.loadSearchHistory()
        } else {
            (activity.findViewById<View>(R.id.clear) as ImageView?)!!.visibility = View.VISIBLE
            val hasMessages = activity.handler.hasMessages(activity.searchWhat)
            Log.i("zyp", "hasMessages:" + hasMessages)
            // If "a" then "ab" are typed within delayMillis, the pending message from "a" is
            // removed here, and only the one sent for "ab" is delivered.
            if (hasMessages) {
                activity.handler.removeMessages(activity.searchWhat)
            }
            Log.i("zyp", "sendEmptyMessageDelayed")
            //发送延时搜索Message
            activity.handler.sendEmptyMessageDelayed(activity.searchWhat, activity.delayMillis)
        }
    }

    /**
     * The other two TextWatcher callbacks only log.
     */
    override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
        Logger.d("beforeTextChanged")
    }

    override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
        Logger.d("onTextChanged")
    }

}
