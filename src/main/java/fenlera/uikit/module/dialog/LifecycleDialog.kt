/*
 * A dialog that finds the lifecycle of the activity or other LifecycleOwner behind its context. It
 * observes that lifecycle from onCreate until dismiss, and dismisses itself if the owner is
 * destroyed while it is showing.
 */
package fenlera.uikit.module.dialog

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * <pre>
 * @Description : dialog 绑定宿主生命周期
 * </pre>
 */
open class LifecycleDialog : AppCompatDialog, LifecycleObserver {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context?,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    /**
     * Null unless the context, or a context it wraps, is a LifecycleOwner; otherwise the dialog is
     * not bound to any lifecycle.
     */
    val lifecycleOwner: Lifecycle? by lazy {
        // Because this is lazy, the lookup runs once, on first access, and the result never
        // changes after that.
        findLifecycle(context)
    }

    /**
     * Unwraps the ContextWrapper chain one level at a time. For example, a theme wrapper around an
     * activity fails the first check, then its baseContext, the activity, returns its lifecycle. A
     * context that is neither an owner nor a wrapper ends the loop with null.
     */
    private fun findLifecycle(ctx: Context?): Lifecycle? {
        var c = ctx
        while (c != null) {
            if (c is LifecycleOwner) return c.lifecycle
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    override fun dismiss() {
        // Removing the observer keeps a dismissed dialog from staying registered with the owner's
        // lifecycle.
        lifecycleOwner?.removeObserver(this)
        super.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleOwner?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onOwnerDestroy(owner: LifecycleOwner) {
        // The isShowing check skips dismiss when the dialog is already hidden.
        if (isShowing) {
            dismiss()
        }
    }
}
