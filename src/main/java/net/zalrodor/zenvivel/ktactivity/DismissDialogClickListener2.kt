package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlin.jvm.internal.Ref
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 * Reads ref.element at click time, so the dialog can be assigned after this listener is built.
 */
class DismissDialogClickListener2(
    private val ref: Ref.ObjectRef<ConfirmDialog>
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        ref.element.dismiss()
    }
}
