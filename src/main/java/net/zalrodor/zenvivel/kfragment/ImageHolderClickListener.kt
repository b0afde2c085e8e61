package net.zalrodor.zenvivel.kfragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ImageHolderClickListener(private val fragment: ImageHolderFragment): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Hands the click to the fragment's listener after reporting it to analytics.
        fragment.listener.onSuccess()
    }
}
