package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlin.jvm.internal.Ref
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class BindWxClickListener(
    private val activity: KtBindWxActivity,
    private val ref: Ref.ObjectRef<ConfirmDialog>
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The dialog is read from the ref at click time and closed before bindWx starts.
        ref.element.dismiss()
        activity.bindWx()
    }
}
