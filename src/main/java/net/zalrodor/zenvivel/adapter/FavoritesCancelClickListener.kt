/*
 * After notifying VdsAgent, reports a cancel tap's position to the adapter's listener, and does
 * nothing when no listener is set.
 */
package net.zalrodor.zenvivel.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FavoritesCancelClickListener(val adapter: FavoritesAdapter, val position:Int) : View.OnClickListener {
    @Instrumented
    override  fun onClick( v: View?) {
        VdsAgent.onClick(this, v)
        adapter.listener?.onClick(position)
    }
}
