/*
 * Clears the verification code field of the logout dialog when the bound view is clicked.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class ClearCodeClickListener(private val fragment: LogoutAccountDialogFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Finds et_code in the fragment's mView on each click, so that view must already be
        // inflated.
        fragment.mView.findViewById<EditText>(R.id.et_code).text = Editable.Factory.getInstance().newEditable("")
    }


}
