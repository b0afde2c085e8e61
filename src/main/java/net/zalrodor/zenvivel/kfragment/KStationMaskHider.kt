/*
 * Runnable that sets KStationFragment's webview_mask_view to GONE, which removes the mask over the
 * WebView and frees its layout space.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.R

/**
 * 隐藏 WebView 上的遮罩层。
 */
internal class KStationMaskHider(
    val fragment: KStationFragment
) : Runnable {

    override fun run() {
        fragment.rootView.findViewById<View>(R.id.webview_mask_view).visibility = View.GONE
    }
}
