package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class LogoutSubmitClickListener(private val fragment: LogoutAccountDialogFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Nothing is submitted while callback is unset. Phone and code are passed
        // untrimmed, then the dialog closes.
        val callback = fragment.callback ?: return
        callback.submit(fragment.mView.findViewById<EditText>(R.id.et_phone).text
                .toString(), fragment.mView.findViewById<EditText>(R.id.et_code).text
                .toString())
        fragment.dismiss()
    }
}
