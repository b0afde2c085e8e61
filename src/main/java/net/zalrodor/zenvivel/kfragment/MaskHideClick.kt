/*
 * Click handler that hides the fragment's web-view mask; RefreshListener shows that mask when a
 * refresh starts, and StationTopBarTask also hides it.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class MaskHideClick(private val fragment: KStationFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val mWebViewMaskView = fragment.rootView.findViewById<View>(R.id.webview_mask_view)
        mWebViewMaskView.visibility = View.GONE
    }
}
